/*
 * Immutable holder for four strings, which the constructor sets once and the getters only read
 * back. Nothing checks the values, so null or empty strings pass through unchanged.
 */
package quavaza.com.captus.model;

/**
 * One entry of quavaza.txt: its text (as name and link), its category and its file name or type.
 */
public class QuavazaModel {
    private String gp_name, gp_link, gp_category, gp_image;

    public QuavazaModel(String gp_name, String gp_link, String gp_category, String gp_image) {
        this.gp_name = gp_name;
        this.gp_link = gp_link;
        this.gp_category = gp_category;
        this.gp_image = gp_image;
    }

    public String getGp_name() {
        return gp_name;
    }

    public String getGp_link() {
        return gp_link;
    }

    public String getGp_category() {
        return gp_category;
    }

    public String getGp_image() {
        return gp_image;
    }
}
