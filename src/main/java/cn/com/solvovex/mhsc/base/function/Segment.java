/*
 * A Function that also carries a segment id, a segment name and a nested list of Function records.
 * AbsSegment.read consumes it, and identity is based on segid.
 */
package cn.com.solvovex.mhsc.base.function;

import android.os.Parcel;

import java.util.List;

public class Segment extends Function {
    private String segid;
    private String segname;
    private List<Function> segment;

    public Segment() {
    }

    @Override
    public boolean equals(Object o) {
        // Equal when it is the same object, or when both are Segments with the same non-null
        // segid.
        return o == this || (o != null && o instanceof Segment && segid != null
                && segid.equals(((Segment) o).getSegid()));
    }

    public String getSegid() {
        return segid;
    }

    public List<Function> getSegment() {
        return segment;
    }

    public String getSegname() {
        return segname;
    }

    @Override
    public int hashCode() {
        // A null segid falls back to the identity hash, which matches equals falling back to
        // identity.
        return segid != null ? segid.hashCode()
                : System.identityHashCode(this);
    }

    public void setSegid(String segid) {
        this.segid = segid;
    }

    public void setSegment(List<Function> segment) {
        this.segment = segment;
    }

    public void setSegname(String segname) {
        this.segname = segname;
    }

    /**
     * Reads only the inherited Function fields, so segid, segname and segment stay null after
     * unparcelling.
     */
    protected Segment(Parcel in) {
        super(in);
    }
}
