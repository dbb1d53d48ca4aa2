package app.feed2;

/**
 * One season stat of one player: the stat's name and value, its place in the stat table of the
 * player's position (the order the player's stats are shown in), and its rank among all players'
 * entries for the same stat.
 */
public final class StatEntry {
    public final String name;
    public final String playerId;
    public final int value;
    // Both names are read: the position table's place of the stat is also its sort order.
    public final int position;
    public final int sortOrder;
    public int rank;

    public StatEntry(String name, String playerId, int value, int position, int rank) {
        this.name = name;
        this.playerId = playerId;
        this.value = value;
        this.position = position;
        this.sortOrder = position;
        this.rank = rank;
    }
}
