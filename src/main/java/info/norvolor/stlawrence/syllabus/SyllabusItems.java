/*
 * A mutable holder of three strings; of builds one in a single call, and the setters can still
 * change it afterwards.
 */
package info.norvolor.stlawrence.syllabus;

/**
 * One card of the syllabus list: a subject, its text and a time line.
 */
public class SyllabusItems {
    private String subject, desc, timing;

    /**
     * Sets the fields in the order given; nothing is checked, so nulls pass straight through.
     */
    public static SyllabusItems of(String subject, String desc, String timing) {
        SyllabusItems items = new SyllabusItems();
        items.setSubject(subject);
        items.setDesc(desc);
        items.setTiming(timing);
        return items;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTiming() {
        return timing;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }
}
