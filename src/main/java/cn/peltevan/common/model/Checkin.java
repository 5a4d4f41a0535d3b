/*
 * Models a check-in result read from JSON: whether it is completed, plus credits and days counts.
 * Each field is boxed, so an absent key stays null, and toString lists all three fields.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

public class Checkin {

    /**
     * Gets or Sets completed
     */
    public enum CompletedEnum {
        yes,
        no
    }

    /**
     * Gson matches completed by constant name, so only the strings yes and no map; any other
     * string gives null.
     */
    @SerializedName("completed")
    private CompletedEnum completed = null;

    @SerializedName("credits")
    private Long credits = null;

    @SerializedName("days")
    private Long days = null;

    /**
     * Get completed
     *
     * @return completed
     */
    public CompletedEnum getCompleted() {
        return completed;
    }

    public void setCompleted(CompletedEnum completed) {
        this.completed = completed;
    }

    /**
     * Get credits
     *
     * @return credits
     */
    public Long getCredits() {
        return credits;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }

    /**
     * Get days
     *
     * @return days
     */
    public Long getDays() {
        return days;
    }

    public void setDays(Long days) {
        this.days = days;
    }


    @Override
    public String toString() {
        // Null fields print as the word null: with credits 5, days 3 and completed unset, the
        // lines read completed: null, credits: 5, days: 3.
        StringBuilder sb = new StringBuilder();
        sb.append("class Checkin {\n");

        sb.append("  completed: ").append(completed).append("\n");
        sb.append("  credits: ").append(credits).append("\n");
        sb.append("  days: ").append(days).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
