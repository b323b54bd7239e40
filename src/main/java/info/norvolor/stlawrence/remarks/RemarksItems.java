package info.norvolor.stlawrence.remarks;

/**
 * One remark on the student: the text, who wrote it and when.
 */
public class RemarksItems {
    private String description, posted, uploaded;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPosted() {
        return posted;
    }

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
