/*
 * When clicked, opens the section of the participant shown in the conversation screen. The Section
 * is built from the participant's link, name and avatar.
 */
package flipboard.flipchat;

import android.view.View;

import flipboard.service.Section;
import flipboard.util.SectionNavigator;

final class ParticipantClickListener implements View.OnClickListener {
    final ConversationActivity activity;
    private final FLParticipant participant;

    public ParticipantClickListener(ConversationActivity activity, FLParticipant participant) {
        this.activity = activity;
        this.participant = participant;
    }

    @Override
    public final void onClick(View v) {
        SectionNavigator.openSection(new Section(this.participant.sectionLink, this.participant.name,
                "flipboard", this.participant.avatar, true), this.activity, "conversation");
    }
}
