package app.http

import android.util.Log
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import app.request.e
import app.request.p_2
import app.request.z_2

class HttpEventListener(val owner: TicketsPresenter) : p_2() {
	/**
	 * Call failures are logged under the presenter's tag and are not passed on to the base
	 * listener.
	 */
	override fun T(call: e, exception: IOException) {
		val message = "okhttp callFailed ${exception.toString()}"
		Log.e(TicketsPresenter.TAG, message)
	}
	override fun V(call: p7.e, address: InetSocketAddress, proxy: Proxy, protocol: z_2?) {
		super.V(call, address, proxy, protocol)
	}
	/**
	 * Logs the connect failure first, then still defers to the base listener.
	 */
	override fun W(call: p7.e, address: InetSocketAddress, proxy: Proxy, exception: IOException) {
		val message = "okhttp connectFailed ${exception.toString()}"
		Log.e(TicketsPresenter.TAG, message)
		super.W(call, address, proxy, exception)
	}
	override fun X(call: p7.e, address: InetSocketAddress, proxy: Proxy) {
		super.X(call, address, proxy)
	}
}
