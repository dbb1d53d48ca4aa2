/*
 * Response messages keyed by an int code. Six marker subclasses (unknown, clear, default, retry,
 * cancel, empty) all pass 0 and have protected constructors, so only a type check tells them
 * apart. The rest carry data: feed 1, sponsor 7, title 27, item list 500 and merchandise reference
 * 501.
 */
package app.fensatro.model;

import java.util.ArrayList;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.FieldCcMerchandiseReference;

@Deprecated
public class ResponseMessage {
    public final int code;

    public ResponseMessage(final int code) {
        this.code = code;
    }

    /**
     * Code 0 is shared by the six marker responses.
     */
    public static final class UnknownResponse extends ResponseMessage {

        protected UnknownResponse() {
            super(0);
        }
    }

    public static final class ClearResponse extends ResponseMessage {

        protected ClearResponse() {
            super(0);
        }
    }

    public static final class DefaultResponse extends ResponseMessage {

        protected DefaultResponse() {
            super(0);
        }
    }

    public static final class RetryResponse extends ResponseMessage {

        protected RetryResponse() {
            super(0);
        }
    }

    public static final class CancelResponse extends ResponseMessage {

        protected CancelResponse() {
            super(0);
        }
    }

    public static final class EmptyResponse extends ResponseMessage {

        protected EmptyResponse() {
            super(0);
        }
    }

    public static final class FeedResponse extends ResponseMessage {
        /**
         * Declared as NewsUpdate, yet the only constructor takes a NewsItemCodeUpdate, so casting
         * back to it holds.
         */
        public final NewsUpdate feed;

        public FeedResponse(final NewsUpdate.NewsItemCodeUpdate feed) {
            super(1);
            this.feed = feed;
        }
    }

    public static final class SponsorResponse extends ResponseMessage {
        public final String text;
        public final SponsorUpdate.EntriesSponsorUpdate payload;

        /**
         * Pairs a text with an EntriesSponsorUpdate, both kept as passed.
         */
        public SponsorResponse(final String text, final SponsorUpdate.EntriesSponsorUpdate payload) {
            super(7);
            this.text = text;
            this.payload = payload;
        }
    }

    public static final class ReferenceResponse extends ResponseMessage {
        public final FieldCcMerchandiseReference reference;

        public ReferenceResponse(final FieldCcMerchandiseReference reference) {
            super(501);
            this.reference = reference;
        }
    }

    public static final class TitleResponse extends ResponseMessage {
        public final String title;

        public TitleResponse(final String title) {
            super(27);
            this.title = title;
        }
    }

    public static final class ItemsResponse extends ResponseMessage {
        /**
         * Holds other responses, so lists can nest; the passed list is kept, not copied.
         */
        public final List<ResponseMessage> items;

        public ItemsResponse(final ArrayList<ResponseMessage> items) {
            super(500);
            this.items = items;
        }
    }
}
