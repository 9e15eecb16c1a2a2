/*
 * Loads an attachment image into a Belvedere file and reports its Uri through a ZendeskCallback.
 * loadAndShowImage first looks for a non-empty file already stored under a key built from the
 * attachment id and file name. If there is none, Picasso downloads the content URL into a Target,
 * and the loaded bitmap goes as TaskData to DownloadImageToExternalStorage. That task writes the
 * bitmap as PNG to the file for the same key on a background thread, and onPostExecute turns its
 * Result into onSuccess or onError.
 */
package com.zendesk.sdk.requests;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.zendesk.belvedere.Belvedere;
import com.zendesk.belvedere.BelvedereResult;
import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.request.Attachment;
import com.zendesk.sdk.network.impl.ZendeskPicassoProvider;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ErrorResponseAdapter;
import com.zendesk.service.ZendeskCallback;
import com.zendesk.util.StringUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Class to download an image and store it
 */
public enum ImageLoader {

    INSTANCE;
    public static final String LOG_TAG = ImageLoader.class.getSimpleName();

    public Target mTarget;

    /**
     * Wrapped with Collections.synchronizedSet because loadAndShowImage adds under the instance
     * lock while the Target callbacks remove without holding it.
     */
    public final Set<Target> mPendingTargets = Collections.synchronizedSet(new HashSet<Target>());

    /**
     * Synchronized method to either load a image from disk or start downloading it
     *
     * @param attachment the attachment object
     * @param context the application context
     * @param callback the callback
     */
    public synchronized void loadAndShowImage(final Attachment attachment, final Context context, final ZendeskCallback<Uri> callback, final Belvedere belvedere) {
        // The cache key is the attachment id and file name joined by a hyphen, e.g. id 17 and
        // photo.png give 17-photo.png; doInBackground builds the same key, so a file written there
        // is found here next time.
        BelvedereResult belvedereResult = belvedere.getFileRepresentation(String.format(Locale.US, "%s-%s", attachment.getId(), attachment.getFileName()));

        // A cache hit needs a regular file with at least one byte; with a null callback this check
        // fails and the image is downloaded and written anyway.
        if (belvedereResult != null && belvedereResult.getFile().isFile() &&
                belvedereResult.getFile().length() > 0 && callback != null) {
            final Uri uri = belvedereResult.getUri();
            callback.onSuccess(uri);
            return;
        }

        RequestCreator builder = ZendeskPicassoProvider.getInstance(context).load(attachment.getContentUrl());
        // Picasso holds targets weakly, so each Target is kept in mPendingTargets until it answers;
        // a later call must not leave an earlier pending one unreachable.
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                mPendingTargets.remove(this);
                // Picasso delivers the bitmap on the main thread, so compressing it and writing
                // the file are handed to an AsyncTask.
                new DownloadImageToExternalStorage(callback, belvedere).execute(new TaskData(attachment, bitmap));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                mPendingTargets.remove(this);
                if (callback != null) {
                    callback.onError(new ErrorResponseAdapter("Error loading attachment"));
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // ignore
            }
        };
        mPendingTargets.add(mTarget);
        builder.into(mTarget);
    }

    /**
     * Bundles the attachment and its bitmap so both travel as the single AsyncTask parameter.
     */
    class TaskData {
        public Attachment attachment;
        public Bitmap bitmap;

        public TaskData(Attachment attachment, Bitmap bitmap) {
            this.attachment = attachment;
            this.bitmap = bitmap;
        }
    }

    /**
     * Holds either a value or an error; mIsError picks which side the getters return, and the
     * other side reads as null.
     */
    class Result<E> {
        public E mResult;
        public ErrorResponse mErrorResponse;
        public boolean mIsError;

        public Result(E result) {
            mResult = result;
            mIsError = false;
        }

        public Result(ErrorResponse errorResponse) {
            mErrorResponse = errorResponse;
            mIsError = true;
        }

        public ErrorResponse getErrorResponse() {
            return mIsError ? mErrorResponse : null;
        }

        public E getResult() {
            return !mIsError ? mResult : null;
        }

        public boolean isError() {
            return mIsError;
        }
    }

    class DownloadImageToExternalStorage extends AsyncTask<TaskData, Void, Result<Uri>> {

        public final ZendeskCallback<Uri> mCallback;
        public final Belvedere mBelvedere;

        public DownloadImageToExternalStorage(ZendeskCallback<Uri> callback, Belvedere belvedere) {
            mCallback = callback;
            mBelvedere = belvedere;
        }



        @Override
        public Result<Uri> doInBackground(TaskData... params) {
            Bitmap image = params[0].bitmap;
            Attachment attachment = params[0].attachment;
            // A missing or empty content type becomes an empty string, so it fails the image/
            // prefix test below rather than throwing; application/pdf is rejected the same way.
            final String contentType = attachment != null && !StringUtils.isEmpty(attachment.getContentType()) ? attachment.getContentType() : "";
            final Long attachmentId = attachment == null ? null : attachment.getId();

            if (!contentType.startsWith("image/")) {
                return new Result<>(new ErrorResponseAdapter("attachment is not an image"));
            } else if (attachmentId == null) {
                return new Result<>(new ErrorResponseAdapter("attachment does not have an id"));
            }

            // Asks Belvedere for the file for this key; a null result ends the task with an error
            // before anything is written.
            BelvedereResult belvedereResult = mBelvedere.getFileRepresentation(String.format(Locale.US, "%s-%s", attachmentId, attachment.getFileName()));

            if (belvedereResult == null) {
                return new Result<>(new ErrorResponseAdapter("Error creating tmp file"));
            }


            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(belvedereResult.getFile());
                // Writes the bitmap as PNG; PNG is lossless, so the quality value 42 does not
                // change the output.
                image.compress(Bitmap.CompressFormat.PNG, 42, fos);
                fos.flush();

                return new Result<>(belvedereResult.getUri());
            } catch (IOException e) {
                return new Result<>(new ErrorResponseAdapter(e.getMessage()));
            } finally {
                // fos stays null when the FileOutputStream constructor throws, so close runs only
                // on an opened stream; a close failure is only logged and leaves the returned
                // Result as it was.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        Logger.e(LOG_TAG, "Couldn't close fileoutputstream", e);
                    }
                }
            }
        }

        @Override
        public void onPostExecute(Result<Uri> responseHolder) {
            // Runs on the main thread; with no callback the result is dropped.
            if (mCallback != null) {
                if (!responseHolder.isError()) {
                    mCallback.onSuccess(responseHolder.getResult());
                } else {
                    mCallback.onError(responseHolder.getErrorResponse());
                }
            }
        }
    }
}
