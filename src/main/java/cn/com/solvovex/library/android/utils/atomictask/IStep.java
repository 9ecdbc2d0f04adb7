package cn.com.solvovex.library.android.utils.atomictask;

/**
 * Contract for anything started through exec().
 */
public interface IStep {
    void exec();
}
