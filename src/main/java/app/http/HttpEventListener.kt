/*
 * Logs OkHttp call and connect failures to the Android error log under TicketsPresenter.TAG, while
 * connect start and connect end only forward to the EventListener defaults.
 */
package app.http

import android.util.Log
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol
import tickets.TicketsPresenter

class HttpEventListener(val owner: TicketsPresenter) : EventListener() {
	/**
	 * Logs without calling super, so no base callFailed handling runs here.
	 */
	override fun callFailed(call: Call, exception: IOException) {
		val message = "okhttp callFailed ${exception.toString()}"
		Log.e(TicketsPresenter.TAG, message)
	}
	override fun connectEnd(call: Call, address: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
		super.connectEnd(call, address, proxy, protocol)
	}
	override fun connectFailed(call: Call, address: InetSocketAddress, proxy: Proxy, protocol: Protocol?, exception: IOException) {
		val message = "okhttp connectFailed ${exception.toString()}"
		Log.e(TicketsPresenter.TAG, message)
		// Forwards after logging, so the base listener still receives the failure.
		super.connectFailed(call, address, proxy, protocol, exception)
	}
	override fun connectStart(call: Call, address: InetSocketAddress, proxy: Proxy) {
		super.connectStart(call, address, proxy)
	}
}
