/*
 * Renders one ticket's detail page. onCreateView checks that the layout has its required views,
 * builds the binding and creates two presenters over process-wide shared models. onResume then
 * subscribes to the ticket stream on a background scheduler and delivers results on the main
 * thread. The presenters call back through the MatchView and LoginCallbacks methods, which draw
 * the QR code and label, build the info rows, show or hide the view that triggers addToWallet, dim
 * an invalid ticket or show errors. Each callback that uses binding!! throws if it runs before
 * onCreateView has set the binding.
 */
package app.ticket.detail

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.fensatro.profile.ConsumerAdapter
import observers.CallbackObserver
import app.dialogs.OkClickListener
import app.login.LoginCallbacks
import app.login.LoginPresenter
import app.ticket.detail.TicketDetailModel as TicketsPresenter
import app.outline.DimensionUtils
import app.ticket.OnErrorTicketClubAdapter
import app.ticket.OnSuccessTicketClubAdapter
import app.ticket.ContentHolder as TicketDetailPresenter
import schedulers.SchedulerProvider
import ticket.TicketInfoField
import ticket.TicketInfoType
import app.tickets.MatchView
import app.videofeed.DispatchingConsumer
import wallet.GoogleWalletModel
import com.google.zxing.BarcodeFormat
import io.reactivex.internal.functions.Functions
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketClub
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.wellera.R
import uk.co.wellera.ui.ticketing.ticket.TicketDetailActivity
import viewbinding.LabelImageBinding

/**
 * Hosts one ticket page and implements both callback interfaces, so the detail presenter and the
 * login presenter can each drive its views.
 */
class TicketDetailFragment : Fragment(), MatchView, LoginCallbacks {

    /**
     * Read from the fragment arguments in onCreate and null when none were set; it is passed
     * unchanged to the ticket lookup and to LoginPresenter.
     */
    private var ticketId: String? = null

    /**
     * Set in onCreateView and never cleared in this class; the callbacks below dereference it with
     * !!.
     */
    private var binding: LabelImageBinding? = null
    private var detailPresenter: TicketDetailPresenter? = null
    private var walletPresenter: LoginPresenter? = null

    /**
     * Rebuilds the info area. For each row of types in matches it appends a divider and a
     * horizontal row whose weightSum equals the number of types, then adds one equal-width cell
     * for each type that has a matching field in values. Example: a row of three types where only
     * two have fields gets weightSum 3 and two cells of weight 1, so a third of the width stays
     * empty.
     */
    override fun showMatches(
        matches: List<Array<TicketInfoType>>?,
        values: List<TicketInfoField>?
    ) {
        val context = requireContext()
        binding!!.textLayout.run {

            // Clears earlier rows so that a repeated call replaces the content rather than
            // appending to it.
            removeAllViews()
            // Null matches leave the area empty after the clear.
            matches?.let {
                for (info: Array<TicketInfoType> in it) {
                    val divider: View =
                        LayoutInflater.from(context)
                            .inflate(R.layout.view_ticket_detail_info_divider, null)
                    addView(divider)

                    val parent = LinearLayout(context)
                    val weightSum = info.size
                    parent.weightSum = weightSum.toFloat()
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    layoutParams.leftMargin = 0
                    layoutParams.rightMargin = 0
                    layoutParams.gravity = Gravity.CENTER
                    parent.layoutParams = layoutParams
                    parent.orientation = LinearLayout.HORIZONTAL

                    info.map { type ->
                        val value = values?.firstOrNull { it.type == type }

                        value?.let {
                            val view: View =
                                LayoutInflater.from(context)
                                    .inflate(R.layout.view_ticket_detail_info_field, null)
                                    .apply {
                                        // Zero width with weight 1 makes the cells share the row
                                        // width in proportion to the row's weightSum.
                                        this.layoutParams = LinearLayout.LayoutParams(
                                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
                                        )
                                    }
                            (view.findViewById<View>(R.id.title) as LabelView).text = it.title
                            (view.findViewById<View>(R.id.value) as LabelView).text =
                                it.value ?: "-"
                            view
                        }?.let {
                            parent.addView(it)
                            Unit
                        }

                    }

                    addView(parent)
                }
            }
        }
    }

    /**
     * Sets the host window's screen brightness to full (1f); nothing happens when the fragment has
     * no activity.
     */
    override fun showRetry() {
        val layoutParams: WindowManager.LayoutParams? = activity?.window?.attributes
        layoutParams?.screenBrightness = 1f
        activity?.window?.attributes = layoutParams
    }

    /**
     * Hands the token string to the wallet presenter's repository, which starts login from the
     * host activity; the call is skipped before onCreateView creates the presenter.
     */
    override fun onError(jwtString: String) {
        walletPresenter?.run {
            repository.launchLogin(requireActivity(), jwtString)
        }
    }

    /**
     * Shows the view whose click calls addToWallet; onLogout hides it again.
     */
    override fun onComplete() {
        binding!!.divider.visibility = View.VISIBLE
    }

    /**
     * Draws message as a 190dp-square QR code into imageView and shows the raw text in labelView.
     * A null or empty message leaves bmp null, so the image is cleared while the label still
     * receives the text.
     */
    override fun showMessage(message: String?) {
        val context = requireContext()
        val binding = binding!!
        val white = ContextCompat.getColor(context!!, android.R.color.white)
        val black = ContextCompat.getColor(context, android.R.color.black)
        val writer = MultiFormatWriter()
        var bMatrix: BitMatrix? = null
        var bmp: Bitmap? = null
        try {
            message?.let {
                if (it.isNotEmpty()) {
                    // The encode size matches the bitmap size, so matrix cells and bitmap pixels
                    // line up one to one.
                    bMatrix = writer.encode(
                        message,
                        BarcodeFormat.QR_CODE,
                        DimensionUtils.dpToPx(190f).toInt(),
                        DimensionUtils.dpToPx(190f).toInt()
                    )
                    bmp = Bitmap.createBitmap(
                        (DimensionUtils.dpToPx(190f).toInt()),
                        (DimensionUtils.dpToPx(190f).toInt()),
                        Bitmap.Config.ARGB_8888
                    )
                    for (i in 0 until bMatrix!!.height) {
                        for (j in 0 until bMatrix!!.width) {
                            // Set matrix cells become black pixels and unset cells become white.
                            bmp!!.setPixel(j, i, if (bMatrix!![j, i]) black else white)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure in encoding or bitmap creation is logged instead of crashing the page.
            e.printStackTrace()
            // Drops a partly drawn bitmap so the image is cleared rather than shown half-filled.
            bmp = null
        }

        binding.run {
            imageView.setImageBitmap(bmp)
            labelView.text = message
        }
    }


    /**
     * Marks the ticket invalid by dimming the content to half opacity and replacing the label
     * text; the QR image stays as it is.
     */
    override fun refresh() {
        binding!!.contentLayout.alpha = 0.5f
        binding!!.labelView.text = "This ticket is no longer valid"
    }

    /**
     * Shows a cancellable generic-error dialog with an Ok button; activity!! throws if the
     * fragment is not attached.
     */
    override fun onCancel() {
        val title: String = getString(R.string.error_generic_title)
        val context: Context = activity!!
        val cancellable = true
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setCancelable(cancellable)
        builder.setMessage("Please try again.")
        builder.create()
        builder.setPositiveButton("Ok", OkClickListener(null))
        builder.show()
    }

    /**
     * Hides the add-to-wallet trigger that onComplete shows.
     */
    override fun onLogout() {
        binding!!.divider.visibility = View.GONE
    }

    /**
     * Only a TicketDetailActivity host shows its error view; any other host shows nothing.
     */
    override fun onFailure() {

        if (activity is TicketDetailActivity) {
            (activity as TicketDetailActivity).requireBinding().errorView.visibility = View.VISIBLE
        }
    }

    /**
     * Forwards success to the host when it is a TicketDetailActivity and ignores it otherwise.
     */
    override fun onSuccess() {
        if (activity is TicketDetailActivity) {
            (activity as TicketDetailActivity).onSuccess()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, ticketId stays null.
        arguments?.let {
            ticketId = it.getString(ARG_TICKET_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_ticket_detail, container, false)
        // Builds the exception without throwing it, so each lookup below can throw it with the
        // missing view's resource name.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // Lookups whose result is discarded still fail fast when the layout lacks that view.
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container)
            ?: throw missingView(R.id.container)
        val qrCodeContainer = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_qr_code)
            ?: throw missingView(R.id.container_qr_code)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_section)
            ?: throw missingView(R.id.container_section)
        val walletButton = ViewBindings.findChildViewById<View>(view, R.id.google_wallet_button)
            ?: throw missingView(R.id.google_wallet_button)
        ViewBindings.findChildViewById<LabelView>(view, R.id.lv_section)
            ?: throw missingView(R.id.lv_section)
        val qrCode = ViewBindings.findChildViewById<ImageView>(view, R.id.qr_code)
            ?: throw missingView(R.id.qr_code)
        val infoContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ticket_detail_info_container)
            ?: throw missingView(R.id.ticket_detail_info_container)
        val ticketNumber = ViewBindings.findChildViewById<LabelView>(view, R.id.ticket_number)
            ?: throw missingView(R.id.ticket_number)
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException.
        val root = view as LinearLayout
        binding = LabelImageBinding(root, qrCodeContainer, walletButton, qrCode, infoContainer, ticketNumber)

        // Shared models are created once and reused by every ticket page
        val context = context
        if (TicketsPresenter.instance == null) {
            synchronized(TicketsPresenter::class.java) {
                // The second check inside the lock makes sure that two threads passing the first
                // check together still build only one instance.
                if (TicketsPresenter.instance == null) {
                    TicketsPresenter.instance = TicketsPresenter(context!!)
                }
            }
        }
        // Each fragment gets its own presenter over the shared model.
        detailPresenter = TicketDetailPresenter(this, TicketsPresenter.instance)

        val walletContext = requireContext()
        // The wallet model is created with the same double-checked pattern.
        if (GoogleWalletModel.instance == null) {
            synchronized(GoogleWalletModel::class.java) {
                if (GoogleWalletModel.instance == null) {
                    GoogleWalletModel.instance = GoogleWalletModel(walletContext)
                }
            }
        }
        // Receives this page's ticketId, with this fragment as its callbacks.
        walletPresenter =
            LoginPresenter(ticketId, this, GoogleWalletModel.instance)
        // A click on this view starts adding to the wallet through the presenter.
        binding!!.divider.setOnClickListener { walletPresenter?.addToWallet() }

        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        // Empties the presenter cache that onResume fills with the ticket observer, so each resume
        // registers a fresh observer.
        detailPresenter?.run { cache.clear() }
    }

    override fun onResume() {
        super.onResume()
        detailPresenter?.let { presenter ->
            val ticket = presenter.repository.getClubTicket(ticketId)
            val observer: CallbackObserver<TicketClub>? = ticket?.let {
                // Work runs on the background scheduler, and results arrive on the main thread,
                // where the callbacks touch views.
                val scheduled = it.subscribeOn(SchedulerProvider.background).observeOn(SchedulerProvider.mainThread())
                // Success and error are routed through adapters to the presenter; completion does
                // nothing.
                val observer = CallbackObserver<TicketClub>(
                    DispatchingConsumer(3, OnSuccessTicketClubAdapter(presenter)),
                    ConsumerAdapter(2, OnErrorTicketClubAdapter(presenter)),
                    Functions.EMPTY_ACTION
                )
                scheduled.subscribe(observer)
                observer
            }
            if (observer != null) {
                // Stored so that onPause can clear it.
                presenter.cache.add(observer)
            }
        }
    }

    companion object {
        /**
         * Must match the key that TicketPagerAdapter writes into each fragment's arguments.
         */
        private const val ARG_TICKET_ID = "ticketId"
    }
}
