/*
 * Collects the segments on one horizontal line at height y and merges neighbours that touch or
 * overlap into single PrintLine objects. It assumes segments arrive in ascending startX order. A
 * startX of -1 marks that no segment is open. Call addExistHline after the last add to flush the
 * open segment, and use resetX with setY to reuse the instance for another row.
 */
package com.solvovex.framework.dwPrint.absoultePrint;

import java.util.ArrayList;

/**
 * <p>Title: 水平线</p>
 * <p>Description: 合并相邻的横线</p>
 */
public class Hline {
	private double y;
	private double startX=-1;
	private double endX=-1;
	
	/**
	 * hPrintLineList: 合并后生成的横线
	 */
	private ArrayList<PrintLine> hPrintLineList;
	
	public Hline(double y){
		this.y=y;
		this.hPrintLineList=new ArrayList<>();
	}
	
	/**
	 * 将当前区间生成一条横线加入列表
	 */
	private void addHprintLineToList(){
		if(startX!=-1){
			PrintLine hl=new PrintLine(startX, y, endX, y);
			hPrintLineList.add(hl);
		}
	}
	
	/**
	 * 添加一段横线
	 * @param startX
	 * @param endX
	 */
	public void add(double startX,double endX){
		
		if(this.startX==-1){
			//第一次
			this.startX=startX;
			this.endX=endX;
		}else{
			//如果之前已经有内容
			if(startX-this.endX>0){//如果当前的横线和之前的横线无法合并
				addHprintLineToList();
				
				//重新赋值
				this.startX=startX;
				this.endX=endX;
			}else{//如果可以合并,则更新endX
				// The end takes the new segment's end as it is, not the larger of the two ends.
				this.endX=endX;
			}
			
		}										
	}
	
	/**
	 * 用于最后一次添加Line
	 */
	public void addExistHline(){
		if(startX!=-1){
			addHprintLineToList();
		}
	}
	
	
	/**
	 * 数据重置
	 */
	public void resetX(){
		// Clears only the open interval; lines already flushed stay in the list.
		this.startX=-1;
		this.endX=-1;
	}
	
	
	/**
	 * get
	 * set
	 */
	public ArrayList<PrintLine> gethPrintLineList(){
		return this.hPrintLineList;
	}
	
	public void setY(double y){
		this.y=y;
	}
	
}
