/*
 * Retrofit service whose one call GETs the sponsors path and emits the sponsor list.
 */
package sources;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;

public interface SponsorApi {

    @GET("sponsors")
    Observable<List<Sponsor>> getSponsors();
}
