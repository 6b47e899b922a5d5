/*
 * Keeps the page number and page size as strings, starting at "1" and "10". The paging helpers
 * parse the page as an int, step it, and write the result back as text.
 */
package com.telvotra.aipb.bean.network.common;

import com.telvotra.aipb.frame.BaseModel;

public class PageModel extends BaseModel {
    private String page = "1";
    private String pageNum = "10";

    public PageModel() {

    }

    public PageModel(String page, String pageNum) {
        this.page = page;
        this.pageNum = pageNum;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void addPage() {
        try {
            // A page that is not a plain integer, such as null or "abc", throws here and the catch
            // leaves it unchanged. "3" becomes "4".
            int current = Integer.parseInt(page);
            setPage(current + 1 + "");
        } catch (Exception e) {

        }
    }

    public void reducePage() {
        try {
            // There is no lower bound, so "1" becomes "0" and "0" becomes "-1". Unparsable text is
            // left as it was.
            int current = Integer.parseInt(page);
            setPage(current - 1 + "");
        } catch (Exception e) {

        }
    }

    public boolean equalStartPage() {
        // This is an exact string match, so "01" or " 1" do not count as the start page.
        return "1".equals(page);
    }

    public void resetPageToStart() {
        setPage("1");
    }
}
