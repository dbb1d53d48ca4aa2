/*
 * Holds one immutable string id, serialized by Gson under the key "id"; the no-argument
 * constructor leaves it null.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class IdModel {

    @Expose
    @SerializedName("id")
    public final String id;

    public IdModel() {
        this(null);
    }

    public IdModel(String id) {
        this.id = id;
    }
}
