package unnamed;

/** Told when a played animation has ended. */
public interface OnAnimEndListener {
    void onAnimationEnd();
}
