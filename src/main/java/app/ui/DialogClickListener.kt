/*
 * Serves three click actions chosen by kind, casting the three constructor arguments to whatever
 * types that kind needs, so wrong types only throw ClassCastException when the view is clicked.
 * Kind 0 sends two strings to the renderer's repository, kind 1 submits a password-reset email
 * from a single-input dialog, and every other kind reports a ticket match click.
 */
package app.ui

import android.app.AlertDialog
import android.view.View
import viewbinding.SingleInputBinding
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketMatch
import tickets.TicketOnClickListener
import uk.co.wellera.ui.singlesignon.LoginActivity

internal class DialogClickListener(
    private val first: Any,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The two strings are joined with "@###@" and sent as section action 1; for
                // example "a" and "b" become "a@###@b".
                val renderer = first as NewsFeedRenderer
                renderer.repository.onSectionAction(
                    1,
                    second as String + "@###@" + third as String
                )
            }
            1 -> {
                val binding = first as SingleInputBinding
                val activity = second as LoginActivity
                val dialog = third as AlertDialog

                val input = binding.input.text.toString()
                // Validate first; an invalid address keeps the dialog open
                val presenter = activity.presenter
                // With no presenter the input counts as invalid, so the dialog stays open and no
                // message is shown.
                val isValid = if (presenter != null) {
                    val valid = presenter.isValidEmail(input)
                    if (!valid) {
                        presenter.view?.showInvalidEmail()
                    }
                    valid
                } else {
                    false
                }
                // The email is checked a second time before loading starts. The flow type is set
                // before recoverPassword runs, and the dialog is dismissed even if the presenter
                // has become null by then.
                if (isValid) {
                    val resetPresenter = activity.presenter
                    if (resetPresenter != null) {
                        val view = resetPresenter.view
                        if (resetPresenter.isValidEmail(input)) {
                            view?.showLoading()
                            val interactor = resetPresenter.interactor
                            interactor.setFlowType("email_reset")
                            interactor.recoverPassword(input)
                        } else {
                            view?.hideLoading()
                            view?.showInvalidEmail()
                        }
                    }
                    dialog.dismiss()
                }
            }
            else -> {
                val listener = first as TicketOnClickListener
                listener.onMatchTicketClick(second as String, third as TicketMatch)
            }
        }
    }
}
