/*
 * Reacts to a tap on an address list by casting the entry at the tapped position of formInput.a.c
 * to AddressListItem, then throwing UninitializedPropertyAccessException.
 */
package app.address

import address.AddressListItem
import android.view.View
import android.widget.AdapterView
import com.adyen.checkout.ui.core.internal.ui.view.AddressFormInput

class AddressItemClickListener(private val formInput: AddressFormInput) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The cast result is discarded, and an entry of another type raises ClassCastException
        // before the throw is reached.
        formInput.a.c[position] as AddressListItem
        // Selecting an item fails: the delegate property is never initialized here
        throw UninitializedPropertyAccessException("lateinit property delegate has not been initialized")
    }
}
