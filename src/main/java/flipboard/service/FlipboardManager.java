/*
 * Process-wide singleton holding the chat scheduler, the section registry and a configuration read
 * from system properties.
 */
package flipboard.service;

import java.util.ArrayList;
import java.util.List;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class FlipboardManager {
    public static final FlipboardManager instance = new FlipboardManager();
    /** Chat work runs here, off the main thread. */
    public static final Scheduler scheduler = Schedulers.io();
    public final SectionManager sectionManager = new SectionManager();
    private final Config config = new Config();

    public Config getConfig() {
        return config;
    }

    /**
     * The field is read once, when Config is built along with FlipboardManager.instance, so later
     * changes to the property are not seen.
     */
    public static class Config {
        /** A setting: the system property flipboard.gcmSenderId. */
        public final String GoogleNotificationSenderID = System.getProperty("flipboard.gcmSenderId", "");
    }

    /** The sections the app has opened, found again by their feed's remote id. */
    public static class SectionManager {
        public final List<Section> sections = new ArrayList<>();

        public synchronized void addSection(Section section) {
            sections.add(section);
        }

        /**
         * Linear scan under the same lock as addSection. The first section with the remote id
         * wins, and null means none was added.
         */
        public synchronized Section findSection(String remoteid) {
            for (Section section : sections) {
                if (section.feed.remoteid.equals(remoteid)) {
                    return section;
                }
            }
            return null;
        }
    }
}
