package app.notification;

import com.google.gson.JsonObject;

import io.reactivex.l_2;

import java.util.HashMap;

import kd.o;
import kd.s_2;

import app.request.g0_2;

import app.model.IdModel;

public interface NotificationApi {

    /**
     * The tag argument fills the path segment; registration sends a JSON object body, opening
     * sends a map.
     */
    @o("notification/register/{tag}")
    l_2<IdModel> registerNotification(
            @s_2("tag") String tag,
            @kd.a_2 JsonObject body
    );

    @o("notification/open/{tag}")
    l_2<g0_2> openNotification(
            @s_2("tag") String tag,
            @kd.a_2 HashMap<String, Object> data
    );
}
