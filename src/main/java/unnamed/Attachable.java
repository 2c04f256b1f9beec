package unnamed;

public abstract class Attachable {
   AttachHost parent;

   Attachable() {}

   // Stores the host, then notifies the subclass
   public void attach(AttachHost parent) {
      this.parent = parent;
      this.onAttach();
   }

   abstract void onAttach();
   abstract void onDetach();
}
