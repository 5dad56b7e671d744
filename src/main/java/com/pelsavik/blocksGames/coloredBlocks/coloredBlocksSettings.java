/*
 * Per-stage progress: 320 unlock flags, matching x and y arrays, and an index; clear relocks all
 * stages but stage 0.
 */
package com.pelsavik.blocksGames.coloredBlocks;

public class coloredBlocksSettings {
	public int count=320;
	public boolean[] onlock;
	public int[] x;
	public int[] y;
	public int index;

	public coloredBlocksSettings(){
		onlock=new boolean[count];
		x=new int[count];
		y=new int[count];

		index=1;

	}

	public void clear(){
		for(int i=0;i<count;i++){
			onlock[i]=false;
		}
		onlock[0]=true;
		index=1;
	}
}
