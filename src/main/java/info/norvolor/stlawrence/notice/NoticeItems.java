/*
 * A plain holder of five strings with a getter and setter each; nothing is checked, so any field
 * stays null until it is set. NoticeFragment fills it from the cache and RecyclerAdapter reads it.
 */
package info.norvolor.stlawrence.notice;

/**
 * One notice: serial number, title, description, who posted it and when.
 */
public class NoticeItems {
    private String srno, title, description, posted, uploaded;

    public String getSrno() {
        return srno;
    }

    public void setSrno(String srno) {
        this.srno = srno;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPosted() {
        return posted;
    }

    /**
     * NoticeFragment puts the Upload_By column here and the Date column into uploaded.
     */
    public void setPosted(String posted) {
        this.posted = posted;
    }

    public String getUploaded() {
        return uploaded;
    }

    public void setUploaded(String uploaded) {
        this.uploaded = uploaded;
    }
}
