/*
 * Callback for a task: completion with or without a result string, plus progress updates.
 */
package unnamed;

public abstract interface TaskCallback
{
    public abstract void complete();

    public abstract void complete(String result);

    public abstract void setProgressData(String data);
}
