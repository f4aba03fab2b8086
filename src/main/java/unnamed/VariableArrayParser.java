/*
 * Reads a VarArray block from XML and keeps each listed variable set to the item chosen by its
 * index expression. parseXml registers the Var elements, collects the Item values and, at the
 * closing VarArray tag, creates one ArrayIndexVariable per Var with this as listener. Index and
 * reference changes come back through onValueChanged and onRefChanged.
 */
package unnamed;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VariableArrayParser implements ArrayIndexVariable.Listener, ReferenceItem.Listener {

    public Project owner;
    public ArrayList<Variable> variables;
    /**
     * Each Var's index attribute, kept at the same position as the Var in variables.
     */
    public ArrayList<String> varNames;
    public ArrayList<String> values;
    public ArrayList<ReferenceItem> refs;
    public ArrayList<ArrayIndexVariable> bindings;
    public String valueType;

    public VariableArrayParser(Project owner) {
        this.owner = owner;
        variables = new ArrayList<>();
        varNames = new ArrayList<>();
        values = new ArrayList<>();
        refs = new ArrayList<>();
        bindings = new ArrayList<>();
    }

    @Override
    public void onValueChanged(String varName, final float val) {
        // Drops the text from the last dot on, e.g. "color.index" becomes "color"; a name without
        // a dot makes substring throw.
        String realName = varName.substring(0, varName.lastIndexOf('.'));

        for (Variable v : variables) {
            // Only the first variable with that name is set. The index is truncated, so 2.7
            // selects values[2], and a negative or out-of-range index changes nothing.
            if (v.getName().equals(realName) && val >= 0 && val < values.size()) {
                v.setValue(values.get((int) val));
                break;
            }
        }
    }

    public boolean parseXml(XmlPullParser xml) {
        // Read from the element the parser is on at entry, then copied onto every Var in the
        // block.
        valueType = xml.getAttributeValue(null, "type");
        Object obj;
        try {
            int eventType = xml.next();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.END_TAG
                        && xml.getName().equals("VarArray")) {
                    // Create an index variable for each Var
                    for (int i = 0; i < variables.size(); i++) {
                        Variable var = variables.get(i);
                        ArrayIndexVariable aVar = new ArrayIndexVariable(
                                owner, var.getName() + ".index",
                                varNames.get(i), 0, this, false
                        );
                        bindings.add(aVar);
                    }
                    return true;
                }

                else if (eventType == XmlPullParser.START_TAG) {
                    if (xml.getName().equals("Var")) {
                        String name = xml.getAttributeValue(null, "name");
                        Variable var = owner.varRegistry.find(name);
                        if (var == null) {
                            var = new Variable(owner, name);
                            owner.varRegistry.add(var);
                        }
                        var.type = valueType;

                        variables.add(var);
                        varNames.add(xml.getAttributeValue(null, "index"));
                    }

                    else if (xml.getName().equals("Item")) {
                        String val = xml.getAttributeValue(null, "value");
                        // A value containing @ becomes a ReferenceItem, and its current value is
                        // stored. refs gets an entry either way, null for literals, so its
                        // positions match values.
                        if (val.contains("@")) {
                            ReferenceItem ref = new ReferenceItem(owner, val, this);
                            values.add(ref.getValue());
                            obj = ref;
                        } else {
                            values.add(val);
                            obj = null;
                        }
                        refs.add((ReferenceItem)obj);
                    }

                }
                eventType = xml.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onRefChanged(String ref) {
        // Writes ref into the values slot of the first reference whose current value equals it.
        // Then it replays every binding so the variables pick up the changed list.
        int i = 0;
        for (ReferenceItem r : refs) {
            if (r != null && r.getValue().equals(ref)) {
                values.remove(i);
                values.add(i, ref);
                break;
            }
            ++i;
        }
        for (ArrayIndexVariable var : bindings) {
            onValueChanged(var.name, var.getValue());
        }
    }
}
