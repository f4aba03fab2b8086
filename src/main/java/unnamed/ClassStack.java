/*
 * Linked stack of the classes currently being resolved, each frame pointing at its parent, used to
 * detect recursion. find walks from a frame toward the root looking for a class. A match lets
 * callers register a ResolvedRecursiveType placeholder on that frame, and resolveSelfReferences
 * later points every such placeholder at the fully resolved JavaType.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.ResolvedRecursiveType;

import java.util.ArrayList;

public final class ClassStack
{
    public final ClassStack _parent;
    public final Class<?> _current;

    /**
     * Created lazily on the first addSelfReference; it stays null for frames that never see a
     * recursive reference.
     */
    public ArrayList<ResolvedRecursiveType> _selfReferences;

    /**
     * @param rootType Type of class at stack root
     */
    public ClassStack(Class<?> rootType)
    {
        this(null, rootType);
    }

    public ClassStack(ClassStack parent, Class<?> curr)
    {
        _parent = parent;
        _current = curr;
    }

    /**
     * Records a self-reference so that it can be resolved once the type is resolved.
     */
    public void addSelfReference(ResolvedRecursiveType ref) {
        if (_selfReferences == null) {
            _selfReferences = new ArrayList<ResolvedRecursiveType>();
        }
        _selfReferences.add(ref);
    }

    public ClassStack child(Class<?> cls)
    {
        return new ClassStack(this, cls);
    }

    public ClassStack find(Class<?> cls)
    {
        // Compares by identity, so the same Class object must be on the stack. For example, with
        // stack A→B→C, find(A) called on C checks C, then B, and returns the root frame A.
        if (_current == cls) {
            return this;
        }
        ClassStack curr = this._parent;
        while (curr != null) {
            if (curr._current == cls) {
                return curr;
            }
            curr = curr._parent;
        }
        return null;
    }

    /**
     * Does nothing when no self-references were recorded; otherwise each placeholder on this frame
     * is pointed at resolved.
     */
    public void resolveSelfReferences(JavaType resolved)
    {
        if (_selfReferences != null) {
            for (ResolvedRecursiveType ref : _selfReferences) {
                ref.setReference(resolved);
            }
        }
    }
    
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("[ClassStack (self-refs: ").append((_selfReferences == null) ?
                "0" : String.valueOf(_selfReferences.size())).append(')');
        // Prints from this frame up to the root, so the innermost class comes first.
        ClassStack curr = this;
        while (curr != null) {
            sb.append(' ').append(curr._current.getName());
            curr = curr._parent;
        }
        sb.append(']');
        return sb.toString();
    }
}
