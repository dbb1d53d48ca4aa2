/*
 * Drives an activity's challenge screen: it builds the view for each challenge, places it in the
 * activity's content container, cross-fades from the view already showing, and shows or dismisses
 * a loading dialog. showChallenge dismisses the dialog, builds a view for the challenge's UI type
 * and hands it to setChallengeView, which either makes it the first content view or queues a fade
 * from the current top child. Fades wait in a FIFO queue whose head is the running set, and the
 * next one starts through invoke with selector 1. A static flag, written only through invoke,
 * keeps the loading dialog from being shown or dismissed twice; it and the static counters are
 * shared by every instance.
 */
package com.adyen.threeds2.internal.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import atd.b.AssistContent;

import com.adyen.threeds2.internal.api.Request;
import com.adyen.threeds2.internal.api.challenge.model.Challenge;
import com.adyen.threeds2.internal.api.challenge.model.HtmlChallenge;
import com.adyen.threeds2.internal.api.challenge.model.OutOfBandChallenge;
import com.adyen.threeds2.internal.api.challenge.model.SelectChallenge;
import com.adyen.threeds2.internal.api.challenge.model.TextChallenge;
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.AndroidId;
import com.adyen.threeds2.internal.error.SdkRuntimeError;
import com.adyen.threeds2.internal.jose.jwk.JsonWebKey;
import com.adyen.threeds2.internal.ui.listener.ChallengeListener;
import com.adyen.threeds2.internal.ui.view.ChallengeView;
import com.adyen.threeds2.internal.ui.view.HtmlChallengeView;
import com.adyen.threeds2.internal.ui.view.LoadingChallengeView;
import com.adyen.threeds2.internal.ui.view.OutOfBandChallengeView;
import com.adyen.threeds2.internal.ui.view.SelectChallengeView;
import com.adyen.threeds2.internal.ui.view.TextChallengeView;

import java.util.ArrayDeque;
import java.util.Queue;

import uk.co.wellera.R;

@SuppressLint("SyntheticAccessor")
final class CipherOutputStream {
	private static int decodeSeed;
	private static int decodeState = 1;
	private static int decodeKey;
	/**
	 * Set to true when showLoadingDialog acts and back to false when dismissLoadingDialog acts, so
	 * while it is true a dialog has been requested and not yet dismissed.
	 */
	private static boolean cancelled;
	/**
	 * This counter and branchSeed only ever take a value mod 128 of a non-negative sum, so both
	 * stay between 0 and 127.
	 */
	private static int branchState;
	private static short[] decodeShorts;
	private static byte[] decodeBytes;
	private static int decodeOffset;
	private static int decodeBase;
	/** The read position in the decode tables; it counts down. */
	private static int decodePosition;
	private static int branchSeed;

	/**
	 * Holds the dialog that was shown or adopted by tag; dismissLoadingDialog sets it to null only
	 * when the fragment was added.
	 */
	private LoadingDialogFragment loadingDialog;
	private final FragmentActivity activity;
	final ChallengeListener listener;
	/**
	 * The head is the set currently running; later sets wait until startNextAnimation polls the
	 * head.
	 */
	final Queue<AnimatorSet> animationQueue;

	static {
		branchSeed = 1;
		// decodeString reads these tables, so they must be filled before showLoadingDialog can
		// build a fragment tag.
		initDecodeTables();
		ViewConfiguration.getPressedStateDuration();
		Color.green(0);
		MotionEvent.axisFromString("");
		ViewConfiguration.getScrollBarSize();
		ExpandableListView.getPackedPositionType(0L);
		int next = branchState + 1;
		branchSeed = next % 128;
		if ((next % 2 == 0 ? 8 : 96) == 8) {
			throw null;
		}
	}

	/**
	 * Selector 0 of invoke lands here; args[0] must be a Boolean, and a null element throws
	 * NullPointerException on unboxing.
	 */
	private static Object applyCancelled(Object[] args) {
		boolean value = (Boolean) args[0];
		int next = branchSeed + 17;
		branchState = next % 128;
		int marker = next % 2 != 0 ? 91 : 7;
		cancelled = value;
		if (marker == 91) {
			int trap = 79 / 0;
		}
		return null;
	}

	/**
	 * Selector 1 lands here: it drops the finished head and, if another set is waiting, starts the
	 * new head, so sets run one after another and never together.
	 */
	private static Object startNextAnimation(Object[] args) {
		CipherOutputStream cipherOutputStream = (CipherOutputStream) args[0];
		int next = branchState + 63;
		branchSeed = next % 128;
		int parity = next % 2;
		cipherOutputStream.animationQueue.poll();
		if ((!cipherOutputStream.animationQueue.isEmpty() ? 0 : 1) != 1) {
			AnimatorSet peek = cipherOutputStream.animationQueue.peek();
			if ((peek != null ? 63 : 80) == 63) {
				int step = branchState + 1;
				branchSeed = step % 128;
				int stepParity = step % 2;
				peek.start();
				if (stepParity == 0) {
					int trap = 6 / 0;
				}
			}
		}
		return null;
	}

	/**
	 * Removes the view from the activity's content frame; if the view is not a child there,
	 * nothing changes.
	 */
	public void removeChallengeView(View view) {
		int next = branchState + 95;
		branchSeed = next % 128;
		if ((next % 2 == 0 ? 1 : 0) == 1) {
			getContentContainer().removeView(view);
			throw null;
		}
		getContentContainer().removeView(view);
		int step = branchState + 115;
		branchSeed = step % 128;
		if ((step % 2 == 0 ? 64 : 84) != 84) {
			int trap = 82 / 0;
		}
	}

	/**
	 * Acts only while the flag is set, and clears it before dismissing, so a second call does
	 * nothing.
	 */
	public final void dismissLoadingDialog() {
		if ((isCancelled() ? 59 : 99) != 99) {
			int next = branchState + 25;
			branchSeed = next % 128;
			int parity = next % 2;
			invoke(new Object[]{Boolean.FALSE}, -1772963764, 1772963764, (int) System.currentTimeMillis());
			Fragment fragment = loadingDialog;
			// When the fragment was never added, loadingDialog keeps its reference and is not
			// dismissed.
			if ((fragment == null ? 58 : 25) != 58 && fragment.isAdded()) {
				int step = branchState + 77;
				branchSeed = step % 128;
				if ((step % 2 == 0 ? 1 : 0) != 1) {
					loadingDialog.dismiss();
					loadingDialog = null;
				} else {
					loadingDialog.dismiss();
					loadingDialog = null;
					int trap = 55 / 0;
				}
			}
		}
	}

	// Dispatches on an encoded selector: 1 starts the next queued animation,
	// 2 returns the first content child, anything else sets the cancelled flag.
	public static Object invoke(Object[] args, int selector, int offset, int noise) {
		// The bitwise terms cancel so that code always equals selector + offset, whatever noise
		// is; for example, getCurrentView passes 407715232 and -407715230, giving 2.
		int notSelector = ~selector;
		int mixed = ~(notSelector | noise);
		int notOffset = ~offset;
		int notNoise = ~noise;
		int code = (~(selector | (notNoise | notOffset)) | (~(offset | (notSelector | notNoise)) | ~(notSelector | notOffset | noise))) * 140
				+ ((mixed | ~(notOffset | noise)) * 140 + ((~(notSelector | offset) | mixed) * -280 + (offset * -139 + selector * 141)));
		Object result;
		if (code != 1) {
			if (code != 2) {
				result = applyCancelled(args);
			} else {
				CipherOutputStream cipherOutputStream = (CipherOutputStream) args[0];
				int next = branchSeed + 33;
				branchState = next % 128;
				int parity = next % 2;
				result = cipherOutputStream.getContentContainer().getChildAt(0);
				int step = branchSeed + 17;
				branchState = step % 128;
				int stepParity = step % 2;
			}
		} else {
			result = startNextAnimation(args);
		}
		return result;
	}

	/**
	 * Order in the container matters: a loading view is appended last and so drawn above the rest,
	 * while any other view goes to index 0, beneath the current children.
	 */
	private void addChallengeView(View view) {
		int next = branchSeed + 43;
		branchState = next % 128;
		if ((next % 2 != 0 ? 0 : 1) != 1) {
			getContentContainer();
			boolean loading = view instanceof LoadingChallengeView;
			throw null;
		}
		ViewGroup contentContainer = getContentContainer();
		if ((view instanceof LoadingChallengeView ? 73 : 65) != 65) {
			contentContainer.addView(view, contentContainer.getChildCount());
			int step = branchState + 99;
			branchSeed = step % 128;
			int parity = step % 2;
			return;
		}
		contentContainer.addView(view, 0);
	}

	/**
	 * The loading dialog is dismissed first so it does not cover the new view.
	 */
	public final void showChallenge(Challenge challenge) {
		int next = branchState + 3;
		branchSeed = next % 128;
		int parity = next % 2;
		dismissLoadingDialog();
		// Each UI type casts the challenge to its model class, so the challenge object must match
		// the type it reports.
		switch (challenge.getAcsUiType()) {
			case TEXT: {
				TextChallengeView textChallengeView = new TextChallengeView(activity);
				setChallengeView(textChallengeView);
				textChallengeView.bindChallenge((TextChallenge) challenge);
				int step = branchState + 1;
				branchSeed = step % 128;
				if ((step % 2 == 0 ? 0 : 1) == 0) {
					throw null;
				}
				return;
			}
			case SINGLE_SELECT:
			case MULTI_SELECT: {
				SelectChallengeView selectChallengeView = new SelectChallengeView(activity);
				setChallengeView(selectChallengeView);
				selectChallengeView.bindChallenge((SelectChallenge) challenge);
				return;
			}
			case OUT_OF_BAND: {
				OutOfBandChallengeView outOfBandChallengeView = new OutOfBandChallengeView(activity);
				setChallengeView(outOfBandChallengeView);
				outOfBandChallengeView.bindChallenge((OutOfBandChallenge) challenge);
				return;
			}
			case HTML: {
				HtmlChallengeView htmlChallengeView = new HtmlChallengeView(activity);
				setChallengeView(htmlChallengeView);
				htmlChallengeView.bindChallenge((HtmlChallenge) challenge);
				return;
			}
			// Any other UI type throws the exception returned by
			// CHALLENGE_PRESENTATION_FAILURE.toSdkRuntimeException().
			default:
				throw SdkRuntimeError.CHALLENGE_PRESENTATION_FAILURE.toSdkRuntimeException();
		}
	}

	public final void showLoadingDialog() {
		int next = branchSeed + 67;
		branchState = next % 128;
		int parity = next % 2;
		// Acts only while the flag is clear, and sets it at once, so repeated calls show only one
		// dialog.
		if ((!isCancelled() ? 70 : 33) == 70) {
			invoke(new Object[]{Boolean.TRUE}, -1772963764, 1772963764, (int) System.currentTimeMillis());
			FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
			// The fragment tag is stored encoded and decoded at runtime.
			int lengthKey = -86 - View.MeasureSpec.getSize(0);
			// Each decode argument is a constant nudged by a platform call; for example,
			// MeasureSpec.getSize(0) is 0, so lengthKey is -86.
			long threadTime = SystemClock.currentThreadTimeMillis();
			byte xorKey = (byte) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
			long threadTime2 = SystemClock.currentThreadTimeMillis();
			int start = -1157132962 + (threadTime2 < -1L ? -1 : threadTime2 == -1L ? 0 : 1);
			int seed = 1290340535 - (ViewConfiguration.getFadingEdgeLength() >> 16);
			short addend = (short) (TextUtils.getOffsetAfter("", 0) + 103);
			Object[] objArr = new Object[1];
			decodeString(lengthKey, xorKey, start, seed, addend, objArr);
			LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) supportFragmentManager.findFragmentByTag(((String) objArr[0])
					.intern());
			// A dialog already registered under the tag, for example one the fragment manager
			// restored, is adopted instead of showing a second one.
			if ((loadingDialogFragment != null ? 68 : 47) == 68) {
				int step = branchState + 93;
				branchSeed = step % 128;
				int stepParity = step % 2;
				loadingDialog = loadingDialogFragment;
				return;
			}
			// Otherwise a new fragment is created, stored in loadingDialog, and shown under a tag
			// decoded the same way.
			LoadingDialogFragment createdFragment = loadingDialog = LoadingDialogFragment.createInstance();
			FragmentManager supportFragmentManager2 = activity.getSupportFragmentManager();
			float scrollFriction = ViewConfiguration.getScrollFriction();
			int showLengthKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 87;
			float maxVolume = AudioTrack.getMaxVolume();
			byte showXorKey = (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
			float complexToFloat = TypedValue.complexToFloat(0);
			int showStart = -1157132961 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
			int showSeed = 1290340535 - View.resolveSize(0, 0);
			long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
			short showAddend = (short) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 104);
			Object[] objArr2 = new Object[1];
			decodeString(showLengthKey, showXorKey, showStart, showSeed, showAddend, objArr2);
			createdFragment.show(supportFragmentManager2, ((String) objArr2[0]).intern());
		}
		int tail = branchState + 27;
		branchSeed = tail % 128;
		int tailParity = tail % 2;
	}

	/**
	 * Reads the shared static flag, so the answer is the same for every instance.
	 */
	public static boolean isCancelled() {
		int next = branchSeed + 27;
		int state = branchState = next % 128;
		int parity = next % 2;
		boolean result = cancelled;
		int step = state + 59;
		branchSeed = step % 128;
		int stepParity = step % 2;
		return result;
	}

	/**
	 * Both views must contain a view with id scrollView_content; otherwise findViewById returns
	 * null and setAlpha throws NullPointerException.
	 */
	private void transitionViews(View view, View view2) {
		int contentId = R.id.scrollView_content;
		View outgoing = view.findViewById(contentId);
		View incoming = view2.findViewById(contentId);
		// The incoming content is made transparent before it is added, so it does not appear at
		// full opacity before the fade starts.
		incoming.setAlpha(0.0F);
		addChallengeView(view2);
		// Both animators run together: the old content fades from 1 to 0 while the new content
		// fades from 0 to 1.
		ObjectAnimator ofFloat = ObjectAnimator.ofFloat(outgoing, View.ALPHA, new float[]{1.0F, 0.0F});
		ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(incoming, View.ALPHA, new float[]{0.0F, 1.0F});
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(ofFloat, ofFloat2);
		animatorSet.addListener(new CipherOutputStream$1(this, view, view2));
		// If another fade is still running, this one waits in the queue instead of starting at
		// once.
		enqueueAnimation(animatorSet);
		int next = branchSeed + 23;
		branchState = next % 128;
		if ((next % 2 != 0 ? 95 : 80) == 95) {
			throw null;
		}
	}

	/**
	 * Empties the queue, cancelling each set and removing its listeners, so no queued set starts
	 * afterwards.
	 */
	public final void clearAnimations() {
		while ((!animationQueue.isEmpty() ? 0 : 1) != 1) {
			AnimatorSet poll = animationQueue.poll();
			if (poll != null) {
				int next = branchSeed + 57;
				branchState = next % 128;
				int marker = next % 2 != 0 ? 39 : 28;
				poll.cancel();
				poll.removeAllListeners();
				if (marker != 28) {
					throw null;
				}
			}
			int step = branchState + 63;
			branchSeed = step % 128;
			int parity = step % 2;
		}
	}

	/**
	 * Does nothing when no ChallengeView is current or the current one is a loading view.
	 */
	public final void refreshChallenge(Challenge challenge) {
		int next = branchSeed + 117;
		branchState = next % 128;
		int parity = next % 2;
		ChallengeView challengeView = getChallengeView();
		if ((challengeView != null ? 0 : 1) != 0 || challengeView instanceof LoadingChallengeView) {
			return;
		}
		// Only out-of-band and HTML challenges are refreshed in place; other types are ignored,
		// and the current view must be of the class matching the challenge or the cast throws
		// ClassCastException.
		switch (challenge.getAcsUiType()) {
			case OUT_OF_BAND:
				((OutOfBandChallengeView) challengeView).refreshChallenge((OutOfBandChallenge) challenge);
				return;
			case HTML: {
				((HtmlChallengeView) challengeView).refreshChallenge((HtmlChallenge) challenge);
				int step = branchSeed + 17;
				branchState = step % 128;
				int stepParity = step % 2;
				break;
			}
			default:
				break;
		}
	}

	private void setChallengeView(View view) {
		View topChildView = getTopChildView();
		// An empty container means this is the first view, so it replaces the activity's content
		// outright.
		if ((topChildView == null ? 0 : 1) != 1) {
			int next = branchState + 25;
			branchSeed = next % 128;
			if ((next % 2 == 0 ? 78 : 58) != 78) {
				activity.setContentView(view);
				// A loading view does not count as a ready challenge, so the listener is told only
				// for other views.
				if ((view instanceof LoadingChallengeView ? 1 : 0) == 1) {
					return;
				}
			} else {
				activity.setContentView(view);
				boolean loading = view instanceof LoadingChallengeView;
				int trap = 29 / 0;
				if ((!loading ? 63 : 33) != 63) {
					return;
				}
			}
			listener.onChallengeReady();
			return;
		}
		// Setting the view already on top does nothing; any other view goes through a fade.
		if (!topChildView.equals(view)) {
			int step = branchSeed + 57;
			branchState = step % 128;
			int parity = step % 2;
			transitionViews(topChildView, view);
		}
	}

	private static void setCancelledFlag(boolean z) {
		invoke(new Object[]{Boolean.valueOf(z)}, -1772963764, 1772963764, (int) System.currentTimeMillis());
	}

	public CipherOutputStream(FragmentActivity fragmentActivity, ChallengeListener challengeListener) {
		this.activity = fragmentActivity;
		this.listener = challengeListener;
		this.animationQueue = new ArrayDeque<>();
	}

	// Decodes an obfuscated string from the static tables into out[0].
	private static void decodeString(int lengthKey, byte xorKey, int start, int seed, short addend, Object[] out) {
		AssistContent assistContent = new AssistContent();
		StringBuilder sb = new StringBuilder();
		// A count of -1 from combine switches to reading the length from the table itself.
		int count = AndroidId.Companion.combine(lengthKey, decodeKey);
		int fallback;
		if (count == -1) {
			fallback = 1;
		} else {
			fallback = 0;
		}
		if (fallback != 0) {
			int next = decodeState + 29;
			decodeSeed = next % 128;
			if (next % 2 != 0) {
				throw null;
			}
			byte[] table = decodeBytes;
			if (table != null) {
				int length = table.length;
				byte[] decoded = new byte[length];
				for (int index = 0; index < length; index++) {
					int step = decodeSeed + 11;
					decodeState = step % 128;
					int parity = step % 2;
					decoded[index] = Request.Builder.decodeByte(table[index]);
				}
				table = decoded;
			}
			if ((table != null ? 1 : 0) != 0) {
				int step = decodeSeed + 117;
				decodeState = step % 128;
				count = (byte) (step % 2 == 0
						? (byte) (int) (decodeBytes[AndroidId.Companion.combine(start, decodeOffset)]
						| 0x22a72a72832e1589L) << (int) (decodeKey % 2497011189715703177L)
						: (byte) (int) (decodeBytes[AndroidId.Companion.combine(start, decodeOffset)]
						^ 0x22a72a72832e1589L) + (int) (decodeKey ^ 0x22a72a72832e1589L));
			} else {
				count = (short) ((short) (int) (decodeShorts[(int) (decodeOffset ^ 0x22a72a72832e1589L) + start]
						^ 0x22a72a72832e1589L) + (int) (decodeKey ^ 0x22a72a72832e1589L));
			}
		}
		// With a count of zero or less no characters are produced and out[0] receives an empty
		// string.
		if (count > 0) {
			decodePosition = start + count - 2 + (int) (decodeOffset ^ 0x22a72a72832e1589L)
					+ (fallback != 0 ? 1 : 0);
			((StringBuilder) JsonWebKey.prepareDecode(assistContent, seed, decodeBase, sb)).append(assistContent.dispatchDisplayHint);
			// The first character is stored as the running value that each later character is
			// added to.
			assistContent.isCompatVectorFromResourcesEnabled = assistContent.dispatchDisplayHint;
			byte[] table = decodeBytes;
			if (table != null) {
				int length = table.length;
				byte[] decoded = new byte[length];
				for (int index = 0; index < length; index++) {
					decoded[index] = (byte) (int) (table[index] ^ 0x22a72a72832e1589L);
				}
				table = decoded;
			}
			int useBytes = table != null ? 1 : 0;
			assistContent.cancel = 1;
			// The loop starts at 1 because the first character is already appended, so it adds
			// count - 1 more characters, reading the table backwards from decodePosition.
			while (assistContent.cancel < count) {
				if (useBytes != 0) {
					byte value = (byte) (int) (decodeBytes[decodePosition--]
							^ 0x22a72a72832e1589L);
					// Each character is the previous character plus ((table value + addend) XOR
					// xorKey), so every output character depends on all the earlier ones.
					assistContent.dispatchDisplayHint = (char) (assistContent.isCompatVectorFromResourcesEnabled
							+ ((byte) (value + addend) ^ xorKey));
				} else {
					short value = (short) (int) (decodeShorts[decodePosition--] ^ 0x22a72a72832e1589L);
					assistContent.dispatchDisplayHint = (char) (assistContent.isCompatVectorFromResourcesEnabled
							+ ((short) (value + addend) ^ xorKey));
					int step = decodeState + 71;
					decodeSeed = step % 128;
					int parity = step % 2;
				}
				sb.append(assistContent.dispatchDisplayHint);
				assistContent.isCompatVectorFromResourcesEnabled = assistContent.dispatchDisplayHint;
				assistContent.cancel++;
			}
		}
		// The result is always returned through out[0], not as a return value.
		String result = sb.toString();
		int tail = decodeState + 117;
		decodeSeed = tail % 128;
		if ((tail % 2 != 0 ? 48 : 46) != 46) {
			int trap = 51 / 0;
			out[0] = result;
			return;
		}
		out[0] = result;
	}

	private ViewGroup getContentContainer() {
		int next = branchSeed + 41;
		branchState = next % 128;
		int parity = next % 2;
		// android.R.id.content is the frame that holds the views passed to setContentView, so
		// every view added or removed here is a sibling of the activity's content.
		ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
		int step = branchSeed + 77;
		branchState = step % 128;
		int stepParity = step % 2;
		return viewGroup;
	}

	private void enqueueAnimation(AnimatorSet animatorSet) {
		boolean empty = animationQueue.isEmpty();
		// A non-empty queue means a fade is running; the new set only waits and is started later
		// by startNextAnimation.
		if ((empty ? 0 : 1) != 0) {
			animationQueue.add(animatorSet);
			return;
		}
		int next = branchSeed + 47;
		branchState = next % 128;
		int parity = next % 2;
		// With an empty queue the set becomes the head and starts immediately, and it stays in the
		// queue until it is polled.
		animationQueue.add(animatorSet);
		animatorSet.start();
		int step = branchState + 93;
		branchSeed = step % 128;
		if ((step % 2 != 0 ? 1 : 0) != 1) {
			throw null;
		}
	}

	/**
	 * Selector sum 2: returns the child at index 0, the bottom view, or null when the container is
	 * empty.
	 */
	private View getCurrentView() {
		return (View) invoke(new Object[]{this}, 407715232, -407715230, System.identityHashCode(this));
	}

	/**
	 * Selector sum 1: polls the finished head of the animation queue and starts the next set.
	 */
	private void refreshView() {
		invoke(new Object[]{this}, -2039612160, 2039612161, System.identityHashCode(this));
	}

	/**
	 * Returns the child drawn on top. An empty container gives null, and setChallengeView
	 * treats null as the first view.
	 */
	private View getTopChildView() {
		int next = branchState + 5;
		branchSeed = next % 128;
		int parity = next % 2;
		ViewGroup contentContainer = getContentContainer();
		int childCount = contentContainer.getChildCount();
		int index = 0;
		// For three children, for example, index becomes 2, the child added last and drawn above
		// the others.
		if ((childCount > 0 ? 17 : 94) == 17) {
			int step = branchState + 61;
			branchSeed = step % 128;
			index = childCount - 1;
		}
		return contentContainer.getChildAt(index);
	}

	/**
	 * decodeShorts is not assigned here, so decodeString reads characters from decodeBytes.
	 */
	public static void initDecodeTables() {
		decodeOffset = -942250200;
		decodeBase = 809034268;
		decodeBytes = new byte[]{50, 22, 43, 24, 22, 22, 1, 44, 9, 56, 27, 23, 23, 21, 2, 21};
		decodeKey = -2094131748;
	}

	public final ChallengeView getChallengeView() {
		int next = branchState + 111;
		branchSeed = next % 128;
		if ((next % 2 == 0 ? 78 : 3) == 78) {
			boolean isChallengeView = (View) invoke(new Object[]{this}, 407715232, -407715230, System.identityHashCode(this)) instanceof ChallengeView;
			throw null;
		}
		// The current view is the child at index 0; addChallengeView puts each non-loading view
		// there, so during a fade this is the incoming view.
		View currentView = (View) invoke(new Object[]{this}, 407715232, -407715230, System.identityHashCode(this));
		if (currentView instanceof ChallengeView) {
			return (ChallengeView) currentView;
		}
		int step = branchSeed + 25;
		branchState = step % 128;
		if ((step % 2 != 0 ? 39 : 80) != 80) {
			throw null;
		}
		// Returns null when the container is empty or its bottom child is not a ChallengeView.
		return null;
	}
}
