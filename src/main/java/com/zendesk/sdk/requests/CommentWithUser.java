package com.zendesk.sdk.requests;

import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.request.CommentResponse;
import com.zendesk.sdk.model.request.User;
import com.zendesk.util.CollectionUtils;

import java.util.List;

/**
 * Shallow data class whose purpose is to combine a Comment with the User that made it.
 *
 * It also provides convenience methods for constructing the object.
 */
public class CommentWithUser {

    public static final String LOG_TAG = "CommentWithUser";

    public final CommentResponse mComment;
    public final User mAuthor;

    public CommentWithUser(CommentResponse comment, User author) {
        this.mComment = comment;
        this.mAuthor = author;
    }

    /**
     * Instantiate a CommentWithUser, with the author found in a list of Users
     * @param comment may be null, in which case null is returned
     * @param possibleAuthors a list that may contain an author for the comment
     * @return a new CommentWithUser
     */
    public static CommentWithUser build(CommentResponse comment, List<User> possibleAuthors) {

        if (comment == null) {
            return null;
        }
        User author = null;
        if (CollectionUtils.isNotEmpty(possibleAuthors)) {
            // There is no break, so if several users share the author id, the last match wins.
            for (User user : possibleAuthors)
            {
                final Long userId = user == null ? null : user.getId();
                // A user with a null id never matches, and neither does a comment whose author id
                // is null.
                if (userId != null && userId.equals(comment.getAuthorId())) {
                    author = user;
                }
            }
        }
        return new CommentWithUser(comment, author);
    }

    /**
     * Instantiate a CommentWithUser, maybe with an author
     * @param comment may be null, in which case null is returned
     * @param author may be null
     * @return a new CommentWithUser
     */
    public static CommentWithUser build(CommentResponse comment, User author) {
        // Unlike the list overload, this does no id check. The given author is attached as is.
        return comment == null ? null : new CommentWithUser(comment, author);
    }

    /**
     * This method will never return null. If there is no author set on this object when calling this method,
     * it will return a new User with null properties, and log a warning.
     * @return a valid User. It may not have any properties set, if no author is set on the object
     */
    public User getAuthor() {
        if (mAuthor == null) {
            Logger.w(LOG_TAG, "Author is null, returning default author");
            // A fresh empty User is created on each call. Nothing is cached, so callers must not
            // rely on getting the same instance back.
            return new User();
        }
        else {
            return mAuthor;
        }
    }

    public CommentResponse getComment() {
        return mComment;
    }

}
