/*
 * Holds one branch record and, on a loader instance, the parsed lists of all branches and of
 * distinct region cities. download fetches JSON text from the server, and saveToFile writes it to
 * the app-private file guojin_departments.txt. loadFromFile later reads that file whole and hands
 * it to parseResponse, which rebuilds both lists. Each branch becomes its own
 * GuoJinDepartmentInfo, and each positive region adds a one-entry region-to-city map unless an
 * equal map is already present. Empty or failed input leaves both lists null.
 */
package unnamed;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 网点信息类
 */
public class GuoJinDepartmentInfo {
	/**
	 * 区域(城市)
	 */
	private int region;
	/**
	 * 城市
	 */
	private String city;
	/**
	 * 网点编号
	 */
	private String branchNo;
	/**
	 * 网点名称
	 */
	private String branchName;
	/**
	 * 网点地址
	 */
	private String address;
	/**
	 * 服务电话
	 */
	private String servicePhone;
	/**
	 *经度double
	 */
	private double longitude; 
	/**
	 * 纬度double
	 */
	private double latitude;

	
	/**
	 * 开户城市列表
	 */
	private List regionCities = null;
	/**
	 * 网点列表
	 */
	private List branches = null;
	
	/**
	 * 保存到文件
	 */
	public void saveToFile(Context c, byte[] data){
		OutputStream out = null;
		try {
			// MODE_PRIVATE without append replaces any earlier contents, so each save overwrites
			// the whole branch file.
			out = c.openFileOutput("guojin_departments.txt", Context.MODE_PRIVATE);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		if(out == null){
			return ;
		}
		
		// Write errors are caught without logging, and the stream is closed in finally either way.
		try{
			out.write(data);
			out.flush();

		}catch (IOException e) {

		}finally{
			if(out != null){
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	/**
	 * 从服务器下载网点信息并保存到文件；下载失败时保留原文件
	 */
	public static void download(Context c){
		try {
			String reply = HttpHelper.request(ServerConfig.branchesUrl, new ArrayList(), 1);
			// getBytes() uses the platform default charset, the same one that new
			// String(bytearray) in loadFromFile decodes with.
			new GuoJinDepartmentInfo().saveToFile(c, reply.getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从文件中读取
	 */
	public void loadFromFile(Context c){
		InputStream fis = null;
		try {
			// A missing file ends here with fis null and the lists untouched, so they keep their
			// initial null.
			fis = c.openFileInput("guojin_departments.txt");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if(fis == null){
			return ;
		}

		String data = null;
		try{
			// The buffer is sized by available() and filled by a single read, so the code relies
			// on available() giving the full file length.
			byte[] bytearray = new byte[fis.available()];
			fis.read(bytearray);
			data = new String(bytearray);
		}catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(fis != null){
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		// Empty content skips parsing and leaves both lists as they were.
		if(data == null || "".equals(data)){
			return ;
		}
		parseResponse(data);
	}

	
	/**
	 * @return the region
	 */
	public int getRegion() {
		return region;
	}
	/**
	 * @param region the region to set
	 */
	public void setRegion(int region) {
		this.region = region;
	}
	/**
	 * @return the city
	 */
	public String getCity() {
		return city;
	}
	/**
	 * @param city the city to set
	 */
	public void setCity(String city) {
		this.city = city;
	}
	/**
	 * @return the branchNo
	 */
	public String getBranchNo() {
		return branchNo;
	}
	/**
	 * @param branchNo the branchNo to set
	 */
	public void setBranchNo(String branchNo) {
		this.branchNo = branchNo;
	}
	/**
	 * @return the branchName
	 */
	public String getBranchName() {
		return branchName;
	}
	/**
	 * @param branchName the branchName to set
	 */
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}
	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * @return the servicePhone
	 */
	public String getServicePhone() {
		return servicePhone;
	}
	/**
	 * @param servicePhone the servicePhone to set
	 */
	public void setServicePhone(String servicePhone) {
		this.servicePhone = servicePhone;
	}
	/**
	 * @return the longitude
	 */
	public double getLongitude() {
		return longitude;
	}
	/**
	 * @param longitude the longitude to set
	 */
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	/**
	 * @return the latitude
	 */
	public double getLatitude() {
		return latitude;
	}
	/**
	 * @param latitude the latitude to set
	 */
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	
	/**
	 * 解析result字符串
	 */
	private void parseResponse(String s){
		
		// Both lists are reset to null first, so any early return below leaves them null. That
		// covers empty text, no result field, an empty array or a JSONException.
		setBranches(null);
		setRegionCities(null);
		
		if(s == null || "".equals(s)){
			return ;
		}
		List entries = null;
		try {
			Map datamap = JsonHelper.parseObject(s);
			if(datamap == null || datamap.size() <= 0){
				return ;
			}
			// The branch array arrives as a JSON string under the key result, which parseArray
			// parses a second time.
			String result = (String)datamap.get("result");
			if( result == null || "".equals(result) ){
				return;
			}
			entries = JsonHelper.parseArray(result);
			if(entries == null || entries.size() <= 0){
				return ;
			}
			List<GuoJinDepartmentInfo> branches = new ArrayList<GuoJinDepartmentInfo>();	
			
			List regionCities = new ArrayList();
			
			for(int i=0; i < entries.size(); i++){
				
				Map infomap = (Map)entries.get(i);
				
				if(infomap == null || infomap.size() <= 0){
					continue;
				}
				
				int iRegion = 0;
				String iCity = null;
				String iBranchNo = null;
				String iBranchName = null;
				String iAddress = null;
				String iServicePhone = null;
				double iLongitude = 0.0d;
				double iLatitude = 0.0d;
				
				// Every field arrives as a string; a missing or empty region, lat or lnt keeps its
				// default of 0 or 0.0.
				String sRegion = (String)infomap.get("region");
				if(sRegion != null && !"".equals(sRegion)){
					iRegion = Integer.parseInt(sRegion);
				}
				
				iCity = (String)infomap.get("city");
				iBranchNo = (String)infomap.get("branchno");
				iBranchName = (String)infomap.get("branchname");
				iAddress = (String)infomap.get("address");
				iServicePhone = (String)infomap.get("servicephone");
				String sLatitude = (String)infomap.get("lat");
				if(sLatitude != null && !"".equals(sLatitude)){
					iLatitude = Double.parseDouble(sLatitude);
				}
				String sLongitude = (String)infomap.get("lnt");
				if(sLongitude != null && !"".equals(sLongitude)){
					iLongitude = Double.parseDouble(sLongitude);
				}
				
				GuoJinDepartmentInfo info = new GuoJinDepartmentInfo();
				
				info.setRegion(iRegion);	
				info.setCity(iCity);
				info.setBranchNo(iBranchNo);
				info.setBranchName(iBranchName);
				info.setAddress(iAddress);
				info.setServicePhone(iServicePhone);
				info.setLongitude(iLongitude);
				info.setLatitude(iLatitude);
				
				branches.add(info);
				
				// Branches with a region of 0 or less, including a missing one, are still listed
				// but not offered as cities. contains compares maps by content, so duplicates are
				// dropped. For example, two branches with region 3 and city A add one map {3=A},
				// while region 3 with cities A and B adds two.
				if(iRegion > 0){
					//记下所有开户城市的列表
					Map regionCity = new HashMap();
					regionCity.put(iRegion, iCity);
					if(!regionCities.contains(regionCity)){
						regionCities.add(regionCity);	
					}
				}

			}
			setBranches(branches);
			setRegionCities(regionCities);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the branches
	 */
	public List getBranches() {
		return branches;
	}

	/**
	 * @param branches the branches to set
	 */
	public void setBranches(List branches) {
		// Null or empty input sets the field to null rather than to an empty list. Otherwise the
		// items are added into the field's own list, which is reused if present, so later changes
		// to the argument list are not seen.
		if(branches == null){
			this.branches = null;
		}else{
			int size = branches.size();
			if(size <= 0){
				this.branches = null;
			}else{
				if(this.branches == null){
					this.branches = new ArrayList(size);
				}else{
					this.branches.clear();
				}
				this.branches.addAll(branches);
			}	
		}
	}

	/**
	 * @return the regionCities
	 */
	public List getRegionCities() {
		return regionCities;
	}

	/**
	 * @param regionCities the regionCities to set
	 */
	public void setRegionCities(List regionCities) {
		// Follows the same null-for-empty rule and copying as setBranches.
		if(regionCities == null){
			this.regionCities = null;
		}else{
			int size = regionCities.size();
			if(size <= 0){
				this.regionCities = null;
			}else{
				if(this.regionCities == null){
					this.regionCities = new ArrayList(size);
				}else{
					this.regionCities.clear();
				}
				this.regionCities.addAll(regionCities);
			}	
		}
	}
	

}
