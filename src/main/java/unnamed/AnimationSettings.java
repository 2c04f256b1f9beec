package unnamed;

public interface AnimationSettings  {

	// default proprietes
	public boolean isEnabled();
	public boolean isLooping();
	public int getRepeatCount();
	public double getDuration();
	public double getTime();
	
	// position & scale
	public int getWidth();
	public int getHeight();
	public float getX();
	public float getY();
	public float getScale();
	
		// alpha (transparency)
		public float getAlpha();
		
		// group animation (Sprite Sheet)
		public int getIndex();
		
		
		// drawing order
		public int getOrder();
		
		// setters
		public void setEnabled(boolean enabled);
		public void setLooping(boolean loop);
		public void setRepeatCount(int repeat);
}
