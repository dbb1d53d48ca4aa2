package za;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Asks for a ticket's wallet pass; the server answers with a redirect to the pass, which the
 * client's RedirectInterceptor hands to its listener.
 */
public interface FensaTroApiRequest {

    @GET("tickets/{passKitId}/{ticketId}/walletpass")
    Observable<ResponseBody> getTicket(@Header("Authorization") String authorization, @Path("passKitId") String passKitId,
                                       @Path("ticketId") String ticketId);
}
