/*
 * A mutable holder of five strings with a getter and setter each. The userselection adapter shows
 * user, std, div and grno, and a tap passes user and id to the selection activity.
 */
package info.norvolor.stlawrence.userselection;

/**
 * One student of the signed-in number, as GetStudents lists it.
 */
public class UserItems {
    private String user, id, std, div, grno;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStd() {
        return std;
    }

    public void setStd(String std) {
        this.std = std;
    }

    public String getDiv() {
        return div;
    }

    public void setDiv(String div) {
        this.div = div;
    }

    public String getGrno() {
        return grno;
    }

    public void setGrno(String grno) {
        this.grno = grno;
    }
}
