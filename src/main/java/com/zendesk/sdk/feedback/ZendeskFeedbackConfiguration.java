package com.zendesk.sdk.feedback;

import java.io.Serializable;

/**
 * How the contact screen creates requests. It travels to the screens in their intents.
 */
public interface ZendeskFeedbackConfiguration extends Serializable {

    /**
     * @return the subject of the requests that are created
     */
    String getRequestSubject();
}
