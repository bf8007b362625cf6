/*
 * Declares the server calls as form-encoded POSTs whose relative path is the endpoint name and
 * whose fields come from the caller's map. Answers come back as raw String because RestApiBuilder
 * installs the scalars converter; callers then parse the text with LoganSquare. Each Observable
 * makes its request only once it is subscribed, which NetworkRequestNew does.
 */
package marathi.newspaper.marathi_news_live.compare.Network;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * One form POST per server call; every answer is read as the raw JSON text.
 */
public interface RestApi {
    @FormUrlEncoded
    @POST("getinfo")
    Observable<String> getinfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("setonesignel")
    Observable<String> setonesignel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getmedia")
    Observable<String> getmedia(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("langlist")
    Observable<String> langlist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getselctedmedia")
    Observable<String> getselctedmedia(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getdebate")
    Observable<String> getdebate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("adddebatereview")
    Observable<String> adddebatereview(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getreviewlist")
    Observable<String> getreviewlist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getreviewlistnews")
    Observable<String> getreviewlistnews(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getdebatereviewlist")
    Observable<String> getdebatereviewlist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getmedialist")
    Observable<String> getmedialist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("addnews")
    Observable<String> addnews(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getnews")
    Observable<String> getnews(@FieldMap Map<String, String> params);

    /**
     * NewsCompare uses this call to fetch the per-media entries of one news.
     */
    @FormUrlEncoded
    @POST("getnewsdetail")
    Observable<String> getnewsdetail(@FieldMap Map<String, String> params);

    /**
     * MediaDetails sends media_id and app_id here.
     */
    @FormUrlEncoded
    @POST("getmediadetail")
    Observable<String> getmediadetail(@FieldMap Map<String, String> params);

    /**
     * LoginActivity sends name, email and app_id here, all encrypted.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<String> login(@FieldMap Map<String, String> params);

    /**
     * AddMedia sends the state, user, name, link and type fields here.
     */
    @FormUrlEncoded
    @POST("addmedia")
    Observable<String> addmedia(@FieldMap Map<String, String> params);
}
