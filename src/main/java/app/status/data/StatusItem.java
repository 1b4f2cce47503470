/*
 * One favourite, carrying only the text that FavouriteStore saves.
 */
package app.status.data;

/**
 * One favourite status; items match by text.
 */
public class StatusItem {

    public String text;
}
