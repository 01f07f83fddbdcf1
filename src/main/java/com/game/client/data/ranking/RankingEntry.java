package com.game.client.data.ranking;

/** A row of a ranking: whose it is, its rank, the player's name, a second column and the ranked value. */
public final class RankingEntry {
    /** The ranked value as shown. */
    public static final class Detail {
        public String text;

        public Detail(String text) {
            this.text = text;
        }
    }

    public int playerId;
    public int rank;
    public String titleText;
    public String subtitle;
    public Detail detail;

    /**
     * The value string is wrapped in a new Detail. For example, value "1200" gives detail.text
     * "1200".
     */
    public RankingEntry(int playerId, int rank, String titleText, String subtitle, String value) {
        this.playerId = playerId;
        this.rank = rank;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.detail = new Detail(value);
    }
}
