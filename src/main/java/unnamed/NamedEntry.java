/*
 * Adds a mutable name and label to ud2, each with a getter and a setter.
 */
package unnamed;

public class NamedEntry extends ud2 {
    public String name;
    public String label;

    public String getName() {
        return this.name;
    }

    public String getLabel() {
        return this.label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
