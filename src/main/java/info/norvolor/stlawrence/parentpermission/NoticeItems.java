package info.norvolor.stlawrence.parentpermission;

/**
 * A notice that asks for the parent's decision, answerable until its expiry (dd/MM/yyyy).
 */
public class NoticeItems extends info.norvolor.stlawrence.notice.NoticeItems {
    private String expiry;

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }
}
