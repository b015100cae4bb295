/*
 * Retrofit GET call fetching an AdsCodesResponse from a URL given per call.
 */
package app.startup;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import app.config.AdsCodesResponse;

public interface PlaylistService {
    @GET
    Call<AdsCodesResponse> loadPlaylist(@Url String serverUrl);
}
