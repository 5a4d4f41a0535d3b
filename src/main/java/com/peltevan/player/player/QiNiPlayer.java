/*
 * Adapts a PLVideoTextureView to the Player interface by forwarding playback calls to the view;
 * once the view is gone, the controls do nothing. setPlayerListener turns the view's events into
 * PlayerListener calls. On an error it starts a main-thread timer that restarts the last
 * DataSource every three seconds, until a prepare succeeds or retryCount reaches maxRetryCount.
 * start records that DataSource so the retries can reuse it. release detaches the listeners,
 * cancels the timer and drops the view.
 */
package com.peltevan.player.player;

import android.util.Log;
import android.view.View;

import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class QiNiPlayer implements Player {
    PLVideoTextureView plVideoTextureView;
    WeakReference<PLVideoTextureView> weakReference;
    /**
     * This is non-null while a reconnect timer is active, and onError checks it so that it never
     * creates a second timer.
     */
    private Subscription reconnectSubscription;
    DataSource currentDataSource;
    /**
     * This counts reconnect attempts since the last successful prepare.
     */
    private int retryCount;
    /**
     * With ticks at 0, 3, 6 seconds and so on, the thirtieth attempt fires at 87 seconds.
     */
    int maxRetryCount = 30;

    public QiNiPlayer(PLVideoTextureView plVideoTextureViewP) {
        this.weakReference = new WeakReference<>(plVideoTextureViewP);
        this.plVideoTextureView = weakReference.get();
    }

    @Override
    public void start(DataSource dataSource) {
        // The source is stored before the null check, so reconnect ticks can later restart the
        // same source.
        currentDataSource = dataSource;
        if (plVideoTextureView != null) {
            plVideoTextureView.setVideoPath(dataSource.getPath());
            plVideoTextureView.start();
        }
    }

    @Override
    public void stop() {
        if (plVideoTextureView != null) {
            plVideoTextureView.stopPlayback();
        }
    }

    @Override
    public void pause() {
        if (plVideoTextureView != null) {
            plVideoTextureView.pause();
        }
    }

    @Override
    public void resume() {
        if (plVideoTextureView != null) {
            plVideoTextureView.start();
        }
    }

    @Override
    public void release() {
        if (plVideoTextureView != null) {
            // The listeners are detached first, so the view no longer reaches the PlayerListener
            // after release.
            plVideoTextureView.setOnPreparedListener(null);
            plVideoTextureView.setOnInfoListener(null);
            plVideoTextureView.setOnErrorListener(null);
            plVideoTextureView.setOnBufferingUpdateListener(null);
            plVideoTextureView.setOnCompletionListener(null);
            // Cancelling the timer stops pending reconnect ticks from calling start.
            if (reconnectSubscription != null) {
                reconnectSubscription.unsubscribe();
                reconnectSubscription = null;
            }

            weakReference.clear();
            // After this, the control methods do nothing, the queries return 0 or false, and
            // getVideoView returns null.
            plVideoTextureView = null;

        }

    }

    @Override
    public boolean isPlaying() {
        return plVideoTextureView == null ? false : plVideoTextureView.isPlaying();
    }

    /**
     * This replaces the strong field only; the weak reference keeps the view given to the
     * constructor.
     */
    public void setQiniuVideoView(PLVideoTextureView plVideoTextureView) {
        this.plVideoTextureView = plVideoTextureView;
    }


    @Override
    public View getVideoView() {
        return plVideoTextureView;
    }

    @Override
    public long getCurrentPos() {
        return plVideoTextureView != null ? plVideoTextureView.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        Log.v("MT", "----getDuration is " + plVideoTextureView);
        return plVideoTextureView != null ? plVideoTextureView.getDuration() : 0;
    }

    @Override


    public void seekTo(long seekPos) {
        if (plVideoTextureView != null) {
            plVideoTextureView.seekTo(seekPos);
        }
    }

    @Override
    public void mirror(boolean isMirror) {
        if (plVideoTextureView != null) {
            plVideoTextureView.setMirror(isMirror);
        }


    }

    @Override
    public Player setPlayerListener(final PlayerListener playerListener) {
        // Without a view, no listener is registered, but this player is still returned.
        if (plVideoTextureView != null) {

            plVideoTextureView.setOnPreparedListener(new PLMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(PLMediaPlayer plMediaPlayer, int prepareTime) {
                    // A successful prepare ends the reconnect cycle and resets retryCount, so a
                    // later error gets the full retry allowance again.
                    if (reconnectSubscription != null) {
                        reconnectSubscription.unsubscribe();
                        reconnectSubscription = null;
                    }
                    plMediaPlayer.start();
                    Log.v("MTQN", "----onPrepare ");
                    retryCount = 0;
                    if (playerListener != null) {
                        playerListener.onPrepared();
                    }

                }
            });

            plVideoTextureView.setOnInfoListener(new PLMediaPlayer.OnInfoListener() {

                @Override
                public boolean onInfo(PLMediaPlayer plMediaPlayer, int i, int i1) {
                    Log.v("MTQN", "--onInfo i is " + i + " i1 is " + i1);
                    // Only the first code reaches the PlayerListener; the second value is only
                    // logged.
                    if(playerListener!=null){playerListener.onInfo(i);}
                    return false;
                }

            });

            plVideoTextureView.setOnErrorListener(new PLMediaPlayer.OnErrorListener() {

                @Override

                public boolean onError(PLMediaPlayer plMediaPlayer, final int i) {
                    Log.e("MTQN", "0----onError is " + i + " plVideoTextureView is " + plVideoTextureView);
                    // If a timer is already running, a further error is only logged and the
                    // listener gets no call.
                    if (plVideoTextureView != null && retryCount < maxRetryCount) {
                        if (reconnectSubscription == null) {
                            // retry every 3 seconds until the player is prepared again or retries run out
                            reconnectSubscription = Observable.interval(0, 3, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).filter(new Func1<Long, Boolean>() {
                                @Override
                                public Boolean call(Long aLong) {
                                    Log.v("MTQN", "---retryCount is " + retryCount);

                                    // When the count reaches the limit, this filter drops every
                                    // later tick, though the subscription remains until a prepare
                                    // or release.
                                    return retryCount < maxRetryCount;
                                }
                            }).subscribe(new Subscriber<Long>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("MTQN", "----reconnect onError is " + e);

                                }

                                @Override
                                public void onNext(Long aLong) {
                                    // The count rises before the restart, so the first tick sets
                                    // it to 1.
                                    retryCount++;
                                    Log.v("MTQN", "----reconnect player is " + retryCount);
                                    if (currentDataSource != null) {
                                        start(currentDataSource);
                                    }
                                }
                            });
                            if (playerListener != null) {
                                playerListener.onError(true, i);
                            }
                        }
                    } else {
                        // This branch runs when the view is gone or the retries are used up, for
                        // example when retryCount is 30.
                        if (playerListener != null) {
                            playerListener.onError(false, i);
                        }

                    }
                    return false;
                }
            });
            plVideoTextureView.setOnBufferingUpdateListener(new PLMediaPlayer.OnBufferingUpdateListener() {

                @Override
                public void onBufferingUpdate(PLMediaPlayer plMediaPlayer, int i) {
                    if (playerListener != null) {
                        // The buffering percentage is discarded; only the event is passed on.
                        playerListener.onBuffer();
                    }
                }
            });


            plVideoTextureView.setOnCompletionListener(new PLMediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(PLMediaPlayer plMediaPlayer) {
                    if (playerListener != null) {
                        playerListener.onComplete();
                    }

                }
            });

        }




       return this;
    }
}
