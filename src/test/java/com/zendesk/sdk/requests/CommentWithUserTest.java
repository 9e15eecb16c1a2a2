/*
 * Pins how CommentWithUser.build pairs a comment with its author, either by looking the author up
 * by id in a user list or by taking the author as given. Both forms give null for a null comment.
 */
package com.zendesk.sdk.requests;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.zendesk.sdk.model.request.CommentResponse;
import com.zendesk.sdk.model.request.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CommentWithUserTest {

    private static CommentResponse comment(Long authorId) {
        CommentResponse comment = new CommentResponse();
        comment.mAuthorId = authorId;
        return comment;
    }

    private static User user(Long id) {
        User user = new User();
        user.mId = id;
        return user;
    }

    @Test
    public void buildFindsTheAuthorInTheList() {
        CommentResponse comment = comment(7L);
        User first = user(7L);
        User last = user(7L);

        // The list holds a null entry, a user with a null id, a non-matching id 3 and two users
        // with id 7, so the test covers both the skipping and the choice between matches.
        CommentWithUser built = CommentWithUser.build(comment, Arrays.asList(null, user(null), first, user(3L), last));

        assertSame(comment, built.getComment());
        assertSame("the last match wins", last, built.getAuthor());
        assertNull(CommentWithUser.build(null, Collections.singletonList(first)));
    }

    @Test
    public void withNoMatchTheAuthorIsAnEmptyUser() {
        User nobody = user(null);
        // The comment's author id and the user's id are both null, yet they must not match.
        User author = CommentWithUser.build(comment(null), Collections.singletonList(nobody)).getAuthor();

        assertNotNull(author);
        assertNotSame("a null id never matches", nobody, author);
        assertNull(author.getId());
        // An empty list also gives a new author whose id is null, rather than a null author.
        assertNull(CommentWithUser.build(comment(7L), Collections.<User>emptyList()).getAuthor().getId());
    }

    @Test
    public void buildWithAnAuthorAttachesItAsIs() {
        User stranger = user(3L);

        assertSame(stranger, CommentWithUser.build(comment(7L), stranger).getAuthor());
        assertNull(CommentWithUser.build(null, stranger));
    }
}
