/*
 * Title plus remote id; the remote id is the key SectionManager searches by.
 */
package flipboard.model;

public class FeedSectionLink {
    public String title;
    public String remoteid;

    public FeedSectionLink(String title, String remoteid) {
        this.title = title;
        this.remoteid = remoteid;
    }
}
