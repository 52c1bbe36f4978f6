package com.calvelia.android.instaG.api;

/**
 * Main-thread runnable that carries one like or unlike result, reported as true only for code 200.
 */
final class LikeResultNotifier implements Runnable {
    private final int errorCode;

    final LikeRequest owner;

    LikeResultNotifier(LikeRequest owner, int errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (owner.statusCallback != null) {
            owner.statusCallback.onStatus(owner.mediaId, errorCode == 200);
        }
    }
}
