/*
 * Loads a paged list of notification messages and hands each page to the delegate. It also removes
 * an item once the server accepts its mark-read request, and reloads from the first page after the
 * detail screen returns OK. The delegate reports clicks, deletes, pull-to-refresh and load-more
 * back through the listener set in init. All of these share pageModel: onRefresh resets it before
 * loadMessages, and onLoadMore advances it before loadMoreMessages, which steps it back when a
 * page is empty or fails.
 */
package com.telvotra.aipb.ui.message;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.telvotra.aipb.api.ObjectSubscriber;
import com.telvotra.aipb.bean.network.BaseTransModel;
import com.telvotra.aipb.bean.network.common.PageModel;
import com.telvotra.aipb.bean.network.common.ReqIdModel;
import com.telvotra.aipb.bean.network.common.ResResultsModel;
import com.telvotra.aipb.bean.network.home.NotifyMessageModel;
import com.telvotra.aipb.frame.DataBinderImpl;
import com.telvotra.aipb.ui.home.ChildSelectPresenter;
import com.kymjs.frame.databind.DataBinder;

import java.util.List;

public class MessageFragment extends ChildSelectPresenter<MessagefragmentDelegate> implements MessagefragmentDelegate.MessageActionListener {

	/**
	 * Paging cursor sent unchanged with every list request; the caller moves it before each
	 * request, never the response handler.
	 */
	private PageModel pageModel=new PageModel();

	@Override
	public DataBinder getDataBinder() {
		return new DataBinderImpl();
	}

	@Override
	protected Class getDelegateClass() {
		return MessagefragmentDelegate.class;
	}

	@Override
	protected void init() {

		// Registers this fragment to receive the delegate's click, delete, refresh and load-more
		// events, so it must run before the list can raise them.
		getIDelegate().setListener(this);
	}

	@Override
	protected void lazyLoad() {
		// First load when the fragment becomes visible, with no progress dialog and no refresh
		// indicator to stop.
		loadMessages(false, null);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onUserVisible() {
	}

	/**
	 * Requests the page pageModel currently holds; refreshLayout may be null and is only used to
	 * stop the refresh indicator on error.
	 */
	private void loadMessages(final boolean showProgress,final SwipeRefreshLayout refreshLayout) {

		getUserService().getNotifyMessageList(pageModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObjectSubscriber(getActivity()){

			@Override
			public void onNext(Object o) {
				handleResults((ResResultsModel<NotifyMessageModel>) o);
			}

			@Override
			public boolean showProgressDialog() {
				return showProgress;
			}


			public void handleResults(ResResultsModel<NotifyMessageModel> model) {
				// Reads the items from the first entry of the outer results list, so the response
				// must carry at least one entry.
				List<NotifyMessageModel.NotifyMessageItemModel> results = model.getResults().get(0).getResults();
				if (results!=null) {
					// The second argument is true only when the page value equals the string "1".
					getIDelegate().loadMessages(results,pageModel.getPage().equals("1"));
					// The second flag is true from 10 items upward: 10 items gives (false, true),
					// 4 gives (false, false), 0 gives (true, false).
					getIDelegate().setLoadMoreState(results.isEmpty(),results.size()>=10?true:false);
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// Is null when reached through lazyLoad, so the check skips the indicator in that
				// case.
				if (refreshLayout!=null){
					refreshLayout.setRefreshing(false);
				}
			}
		});
	}

	//标记已读
	private void markRead(final NotifyMessageModel.NotifyMessageItemModel item){
		// Sends only the item's id; the item leaves the delegate's list only after a successful
		// response, so a failed call keeps it shown.
		getUserService().flaghasread(new ReqIdModel(item.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObjectSubscriber(getActivity()) {
			@Override
			public void onNext(Object o) {
				handleResult((BaseTransModel) o);
			}

			public void handleResult(BaseTransModel model) {
				// Lets the base subscriber process the response before the item is removed
				// locally.
				super.onNext(model);
				getIDelegate().removeMessage(item);
			}
			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		});
	}

	private void openDetail(NotifyMessageModel.NotifyMessageItemModel model) {
		Intent intent = new Intent(getActivity(), NotifyDetailActivity.class);
		// The detail screen receives the id and title under these keys; request code 100 is
		// matched in onActivityResult.
		intent.putExtra("notifyId",model.getId());
		intent.putExtra("notifyTitle",model.getTitle());
		startActivityForResult(intent,100);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request 100 triggers a reload; it goes through onRefresh, so
		// paging restarts from the start.
		if (resultCode==android.app.Activity.RESULT_OK){
			switch (requestCode){
				case 100:
					onRefresh(viewDelegate.refreshLayout);
					break;
			}
		}
	}

	/**
	 * Appends the page onLoadMore has already advanced to, never replacing the list.
	 */
	private void loadMoreMessages(final boolean showProgress) {
		getUserService().getNotifyMessageList(pageModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObjectSubscriber(getActivity()){

			@Override
			public void onNext(Object o) {
				handleResults((ResResultsModel<NotifyMessageModel>) o);
			}

			@Override
			public boolean showProgressDialog() {
				return showProgress;
			}

			public void handleResults(ResResultsModel<NotifyMessageModel> model) {
				List<NotifyMessageModel.NotifyMessageItemModel> results = model.getResults().get(0).getResults();
				if (results!=null) {
					// An empty page means no more data; reducePage undoes onLoadMore's addPage, so
					// a later load-more asks for the same page again, for example 3 back to 2.
					if (results.isEmpty()){
						pageModel.reducePage();
					}else {
						// false marks this as an appended page rather than a first page.
						getIDelegate().loadMessages(results,false);
					}
					getIDelegate().setLoadMoreState(results.isEmpty(),results.size()>=10?true:false);
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// Also undoes the advance on failure, so retrying requests the page that failed.
				pageModel.reducePage();
			}
		});
	}


	@Override
	public void onItemClick(NotifyMessageModel.NotifyMessageItemModel model) {
		openDetail(model);
	}

	@Override
	public void onItemDelete(NotifyMessageModel.NotifyMessageItemModel model) {
		markRead(model);
	}

	@Override
	public void onRefresh(SwipeRefreshLayout swipeRefresh) {
		// Reset must come before the request, since loadMessages sends whatever page pageModel
		// holds.
		pageModel.resetPageToStart();
		loadMessages(false,swipeRefresh);
	}

	@Override
	public void onLoadMore() {
		// Advances first because loadMoreMessages rolls back with reducePage, which assumes the
		// page was already incremented.
		pageModel.addPage();
		loadMoreMessages(false);
	}
}
