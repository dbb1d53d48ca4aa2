/*
 * Retrofit description of one GET of the tickets path, resolved against the client's base URL,
 * with the token in the Authorization header and the key in the apikey query.
 */
package othermedia.android.clubcast_lib.club_cast_network.endPoints;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.FensatroTicketsFeed;

/**
 * The signed-in user's tickets and memberships.
 */
public interface ClubCastApiRequest {

    @GET("tickets")
    Observable<FensatroTicketsFeed> fetchTickets(@Header("Authorization") String authorization, @Query("apikey") String apiKey);
}
