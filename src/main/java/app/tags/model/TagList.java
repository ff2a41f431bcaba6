/*
 * Holds a label, integer type, int array and separately stored size.
 */
package app.tags.model;

public class TagList {
    public String label;
    public int type;
    public int[] values;
    public int size;

    public int[] getValues() {
        return values;
    }

    /**
     * Stored independently; not computed from values.length.
     */
    public int getSize() {
        return size;
    }

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }
}
