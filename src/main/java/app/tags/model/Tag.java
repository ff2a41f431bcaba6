/*
 * Pairs a text label with an integer count, exposed through two getters.
 */
package app.tags.model;

public class Tag {
    public String label;
    public int count;

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }
}
