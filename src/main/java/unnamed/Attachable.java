package unnamed;

public abstract class Attachable {
   DownloadStatusListener parent;

   Attachable() {}

   // Stores the host, then notifies the subclass
   public void attach(DownloadStatusListener parent) {
      this.parent = parent;
      this.onAttach();
   }

   abstract void onAttach();
   abstract void onDetach();
}
