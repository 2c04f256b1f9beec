package unnamed;

/**
 * 默认的标签Task，什么都不做。
 */

public class DefaultTask extends Attachable
{
    @Override
    void onAttach()
    {
        // default empty.
    }

    @Override
    void onDetach()
    {
        // default empty.
    }
}
