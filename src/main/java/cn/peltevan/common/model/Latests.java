/*
 * Holds the last-changed timestamps of several kinds of content, which Gson reads from an object
 * nested under the key data. Each kind is an empty subclass of Stamp, so they all share the one
 * createdAt field, which Gson fills through inheritance. Any kind missing from the JSON leaves its
 * field null.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;

public class Latests implements Serializable {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("activity")
        private ActivityBean activity;

        @SerializedName("pollAggregation")
        private PollAggregationBean pollAggregation;

        @SerializedName("gift")
        private GiftBean gift;

        @SerializedName("imageAggregation")
        private ImageAggregationBean imageAggregation;

        /**
         * Inside DataBean the name Game resolves to the nested DataBean.Game, which shadows the
         * model class of the same name in this package, so this field holds only a createdAt date,
         * not game details.
         */
        @SerializedName("game")
        private Game game;

        public ActivityBean getActivity() {
            return activity;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        public PollAggregationBean getPollAggregation() {
            return pollAggregation;
        }

        public void setPollAggregation(PollAggregationBean pollAggregation) {
            this.pollAggregation = pollAggregation;
        }

        public GiftBean getGift() {
            return gift;
        }

        public void setGift(GiftBean gift) {
            this.gift = gift;
        }

        public ImageAggregationBean getImageAggregation() {
            return imageAggregation;
        }

        public void setImageAggregation(ImageAggregationBean imageAggregation) {
            this.imageAggregation = imageAggregation;
        }

        public Game getGame() {
            return game;
        }

        public void setGame(Game game) {
            this.game = game;
        }

        /**
         * When an item of one kind last changed; each kind is its own class, whose simple name
         * keys the time the user last saw it.
         */
        public static class Stamp implements Serializable {

            /**
             * Nullable; a kind present in the JSON without createdAt yields a Stamp whose date is
             * null.
             */
            @SerializedName("createdAt")
            private Date createdAt;

            public Date getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(Date createdAt) {
                this.createdAt = createdAt;
            }
        }

        public static class ActivityBean extends Stamp {
        }

        public static class PollAggregationBean extends Stamp {
        }

        public static class GiftBean extends Stamp {
        }

        public static class ImageAggregationBean extends Stamp {
        }

        /**
         * Shares its simple name with the top-level Game model, so code outside DataBean must
         * write Latests.DataBean.Game to reach this class.
         */
        public static class Game extends Stamp {
        }
    }
}
