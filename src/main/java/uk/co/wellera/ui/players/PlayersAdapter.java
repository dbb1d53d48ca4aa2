/*
 * Binds a mixed list of SponsorUpdate rows into the players grid, using each item's resolveCode()
 * as the view type: 3 filter menu row, 4 position section header, 5 player card, 6 secondary
 * sponsor strip, 7 primary sponsor logo. onCreateViewHolder inflates a matching holder for each
 * code. onBindViewHolder casts the holder and item to the matching subclasses, fills the views and
 * attaches a click listener that calls back through the listeners the fragment passed in. The
 * items list is the fragment's own list, which the fragment clears and refills in place before
 * calling notifyDataSetChanged.
 */
package uk.co.wellera.ui.players;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.fensatro.model.SponsorUpdate;
import app.content.PredictionRepository;
import app.outline.DimensionUtils;
import app.ui.PositionLabels;

import imageloading.ImageLoader;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PrimarySponsor;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.SecondarySponsor;
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView;
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;


import uk.co.wellera.R;

public final class PlayersAdapter extends RecyclerView.Adapter
{
	/**
	 * Used to build sponsor image views, read section title strings and open sponsor links.
	 */
	public final Context context;
	public final List<SponsorUpdate> items;
	/**
	 * Read by the player and section click listeners at click time; a null value makes their taps
	 * do nothing.
	 */
	public final PlayersFragment.TeamTabInteractionListener teamTabListener;
	public final PlayersFragment.CarouselInteractionListener carouselListener;
	/**
	 * Always a PlayersFragmentHolder, because the constructor accepts only that type;
	 * FilterMenuClickListener relies on this for its cast.
	 */
	public final PlayersFragment.FilterMenuListener filterMenuListener;
	/**
	 * Binding uses this only for its context, when looking up position codes.
	 */
	public final PositionLabels formatter;


	public PlayersAdapter(Context context, List<SponsorUpdate> items, PlayersFragment.TeamTabInteractionListener teamTabListener, PlayersFragment.CarouselInteractionListener carouselListener, PlayersFragmentHolder filterMenuListener)
	{
		this.items = items;
		this.teamTabListener = teamTabListener;
		this.filterMenuListener = filterMenuListener;
		this.carouselListener = carouselListener;
		this.context = context;
		this.formatter = new PositionLabels(context);
		// Lazily creates the shared repository instance.
		if (PredictionRepository.instance == null)
		{
			// The second null test inside the lock stops two threads that both passed the first
			// test from each creating an instance.
			synchronized (PredictionRepository.class)
			{
				if (PredictionRepository.instance == null)
				{
					PredictionRepository.instance = new PredictionRepository(context);
				}
			}
		}
	}

	public final int getItemCount()
	{
		return this.items.size();
	}

	/**
	 * The view type is the item's own code, so onCreateViewHolder and onBindViewHolder must use
	 * the same numbers.
	 */
	public final int getItemViewType(int position)
	{
		return ((SponsorUpdate)this.items.get(position)).resolveCode();
	}

	/**
	 * The item is stored in the holder before anything else, because click listeners read it
	 * later. Each branch casts both holder and item to the subclass for its type, so an item's
	 * resolveCode() must match its SponsorUpdate subclass or the cast throws ClassCastException.
	 */
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		BaseViewHolder viewHolder = (BaseViewHolder)holder;
        viewHolder.item = (SponsorUpdate)this.items.get(position);
		int viewType = viewHolder.getItemViewType();
		int section;
		LabelView positionLabel;
		String sponsorUrl;
		String imageUrl;
		String text;
		if (viewType == 3)
		{
			MenuViewHolder menuHolder = (MenuViewHolder)viewHolder;
           SponsorUpdate.ViewSponsorUpdate item = (SponsorUpdate.ViewSponsorUpdate)menuHolder.item;
			// FilterMenuClickListener anchors the popup to this view, so it is stored on the item
			// on every bind.
			item.view = menuHolder.menuContainer;
			// Holders are reused, so the title is reset on each bind rather than keeping earlier
			// text.
			menuHolder.titleLabel.setText("");
			FilterMenuClickListener onClickListener = new FilterMenuClickListener(this, item);
			menuHolder.itemView.setOnClickListener(onClickListener);
		}
		else if (viewType != 4)
		{
			if (viewType != 5)
			{
				if (viewType != 6)
				{
					if (viewType != 7)
					{
						// Unknown rows keep their space but show nothing.
						viewHolder.itemView.setVisibility(View.INVISIBLE);
					}
					else
					{
						LogoViewHolder logoHolder = (LogoViewHolder)viewHolder;
						SponsorUpdate.PrimarySponsorUpdate sponsorUpdate = (SponsorUpdate.PrimarySponsorUpdate)logoHolder.item;
						PrimarySponsor primary = sponsorUpdate.primary;
						// With no primary sponsor, nothing is loaded and no click listener is set
						// for this row.
						if (primary != null)
						{
							PrimarySponsor primarySponsor = primary;
							imageUrl = primary.getUri2x();
							// A null image URL or link becomes an empty string before being passed
							// to ImageLoader or SponsorLinkClickListener.
							if (imageUrl == null)
							{
								imageUrl = "";
							}

							sponsorUrl = primarySponsor.getLink();
							if (sponsorUrl == null)
							{
								sponsorUrl = "";
							}

							Integer logoPlaceHolder = R.drawable.ic_sponsor_fall_back;
							// The fallback drawable is passed as the placeholder for the sponsor
							// logo.
							ImageLoader.load(logoHolder.logoView, imageUrl, logoPlaceHolder, null, null);
							logoHolder.logoView.setOnClickListener(new SponsorLinkClickListener(this, sponsorUrl));
						}
					}
				}
				else
				{
					SponsorsViewHolder sponsorHolder = (SponsorsViewHolder)viewHolder;
					SponsorUpdate.SecondarySponsorUpdate secondarySponsorUpdate = (SponsorUpdate.SecondarySponsorUpdate)sponsorHolder.item;
					List<SecondarySponsor> secondaryList = secondarySponsorUpdate.secondary;
					LinearLayout sponsorsContainer = sponsorHolder.sponsorContainer;
					// Clears logos added by an earlier bind; without this, a reused holder would
					// pile up duplicate views.
					sponsorsContainer.removeAllViews();
					if (secondaryList != null)
					{
						int i = 0;

						// Each secondary sponsor gets an ImageView built in code, loaded with the
						// same fallback drawable as the primary logo, and opens that sponsor's
						// link when tapped.
						for(int count = secondaryList.size(); i < count; ++i)
						{
							SecondarySponsor secondarySponsor = (SecondarySponsor)secondaryList.get(i);
							imageUrl = secondarySponsor.getUri2x();
							if (imageUrl == null)
							{
								imageUrl = "";
							}

							sponsorUrl = secondarySponsor.getLink();
							if (sponsorUrl == null)
							{
								sponsorUrl = "";
							}

							ImageView imgView = new ImageView(this.context);
							// Each logo is 185×65 dp with an 8 dp margin on every side.
							int imageViewWidth = (int)DimensionUtils.dpToPx(185.0F);
							int imageViewHeight = (int)DimensionUtils.dpToPx(65.0F);
							LinearLayout.LayoutParams imgViewParams = new LinearLayout.LayoutParams(imageViewWidth, imageViewHeight);
							int plusMinus = (int)DimensionUtils.dpToPx(8.0F);
							imgViewParams.leftMargin = plusMinus;
							imgViewParams.rightMargin = plusMinus;
							imgViewParams.gravity = Gravity.CENTER_HORIZONTAL;
							imgViewParams.topMargin = plusMinus;
							imgViewParams.bottomMargin = plusMinus;
							imgView.setLayoutParams(imgViewParams);
							imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
							imgView.setAdjustViewBounds(true);
							Integer backgroundColor = R.drawable.ic_sponsor_fall_back;
							ImageLoader.load(imgView, imageUrl, backgroundColor, null, null);
							imgView.setOnClickListener(new SponsorLinkClickListener(this, sponsorUrl));
							sponsorsContainer.addView(imgView);
						}

						// A 1 by 15 dp blank view is appended after the logos as a spacer. It is
						// added whenever the list is non-null, even when the list is empty.
						View divider = new View(this.context);
						int dividerWidth = (int)DimensionUtils.dpToPx(1.0F);
						int dividerHeight = (int)DimensionUtils.dpToPx(15.0F);
						LinearLayout.LayoutParams dividerLayout = new LinearLayout.LayoutParams(dividerWidth, dividerHeight);
						divider.setLayoutParams(dividerLayout);
						sponsorsContainer.addView(divider);
					}
				}
			}
			else
			{
				// Player card: the holder and item are cast to the type-5 subclasses.
				PlayerViewHolder playerHolder = (PlayerViewHolder)viewHolder;
				SponsorUpdate.PersonSponsorUpdate personUpdate = (SponsorUpdate.PersonSponsorUpdate)playerHolder.item;
				Person person = personUpdate.person;
				String playerPosition = "";
				String name = "";
				String surname = "";
				String shirtNo = "";
				FocalPoint focalPoint = null;
				// With a null person, no label or photo is updated, but the click listener below
				// is still attached.
				if (person != null)
				{
					String positionName;
					// A missing or empty position name falls back to "other". A non-empty name is
					// trimmed, so "  Defender " becomes "Defender" before the lookup.
					if (person.getFieldCcPlayerPosition() != null && person.getFieldCcPlayerPosition().getName() != null && !person.getFieldCcPlayerPosition().getName().isEmpty())
					{
						positionName = person.getFieldCcPlayerPosition().getName().trim();
					}
					else
					{
						positionName = "other";
					}

					playerPosition = positionName;
					name = person.getFieldCcFirstName();
					if (name == null)
					{
						name = "";
					}

					surname = person.getFieldCcLastName();
					if (surname == null)
					{
						surname = "";
					}

					if (person.getFieldCcNumber() != null)
					{
						// String concatenation turns the number into text, so 7 becomes "7";
						// without a number the label is set to an empty string.
						shirtNo = "" + person.getFieldCcNumber();
					}

					// The photo URL and focal point come only from the 640x640 rendition. If that
					// rendition is missing, an empty URL and a null focal point are passed along
					// with the player fallback drawable.
					if (person.getFieldCcProfileImage() != null && person.getFieldCcProfileImage().getFieldMediaImage() != null && person.getFieldCcProfileImage().getFieldMediaImage().getUriCc640x640() != null)
					{
						imageUrl = person.getFieldCcProfileImage().getFieldMediaImage().getUriCc640x640();
						focalPoint = person.getFieldCcProfileImage().getFieldMediaImage().getFocalPoint();
					}
					else
					{
						imageUrl = "";
					}

					Integer playerPlaceHolder = R.drawable.ic_player_fall_back;
					ImageLoader.loadWithFocalPoint(playerHolder.photo, focalPoint, imageUrl, playerPlaceHolder);
					playerHolder.firstNameLabel.setText(name);
					playerHolder.surnameLabel.setText(surname);
					playerHolder.numberLabel.setText(shirtNo);
					// The extra label is hidden on every bound player card.
					playerHolder.extraLabel.setVisibility(View.INVISIBLE);
					positionLabel = playerHolder.positionLabel;
					PositionLabels positionFormatter = this.formatter;
					// The position code is looked up with the formatter's context, not the
					// adapter's own context.
					Context context = positionFormatter.context;
					text = PositionLabels.getPositionCode(context, playerPosition);

					positionLabel.setText(text);
				}
				// The listener keeps the holder, not the item, so a tap reports the item from the
				// most recent bind.
				PlayerItemClickListener onClickListener = new PlayerItemClickListener(this, viewHolder);
				viewHolder.itemView.setOnClickListener(onClickListener);
			}
		}
		else
		{
			SectionViewHolder sectionHolder = (SectionViewHolder)viewHolder;
			SponsorUpdate.NameSponsorUpdate nameUpdate = (SponsorUpdate.NameSponsorUpdate)sectionHolder.item;
			text = nameUpdate.name;
			if(text == null) text = "";
			// Maps the header's English position name to an index: Goalkeeper 3, Defender 2,
			// Attacker 1, Midfielder 0, and anything else, including a null name turned into "",
			// -1.
			switch(text) {
				case "Goalkeeper":
					section = 3;
					break;
				case "Defender":
					section = 2;
					break;
				case "Attacker":
					section = 1;
					break;
				case "Midfielder":
					section = 0;
					break;
				default:
					section = -1;
					break;
			}
			String sectionTitle = "";
			// The index picks the localized title; for example "Defender" gives 2 and
			// section_position_df. An index of -1 matches no case, so the title stays empty.
			switch(section) {
				case 0:
					sectionTitle = this.context.getString(R.string.section_position_mf);
					break;
				case 1:
					sectionTitle = this.context.getString(R.string.section_position_fw);
					break;
				case 2:
					sectionTitle = this.context.getString(R.string.section_position_df);
					break;
				case 3:
					sectionTitle = this.context.getString(R.string.section_position_gk);
			}

			// Guards the label against a null string result.
			if(sectionTitle == null) {
				sectionTitle = "";
			}
			sectionHolder.sectionLabel.setText(sectionTitle);
			PlayerSectionClickListener onClickListener = new PlayerSectionClickListener(this, viewHolder);
			viewHolder.itemView.setOnClickListener(onClickListener);
		}
	}

	/**
	 * Inflates the layout for each view type, using the same codes as onBindViewHolder. An unknown
	 * code gets view_empty_item with a plain BaseViewHolder, which onBindViewHolder then makes
	 * invisible.
	 */
	@NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 7) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_teamtab_sponsor_item, parent, false);
            viewHolder = new LogoViewHolder(view);
        }  else if (viewType == 6) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_teamtab_bottom_sponsors_item, parent, false);
            viewHolder = new SponsorsViewHolder(view);
        }  else if (viewType == 5) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_teamtab_profilecard_item, parent, false);
            viewHolder = new PlayerViewHolder(view);
        }  else if (viewType == 4) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_teamtab_section_item, parent, false);
            viewHolder = new SectionViewHolder(view);
        }  else if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_teamtab_team_item, parent, false);
            viewHolder = new MenuViewHolder(view);
        }  else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty_item, parent, false);
            viewHolder = new BaseViewHolder(view);
        }
		return viewHolder;
	}

	/**
	 * Holder for the type-3 filter menu row, giving the popup anchor and the title label.
	 */
	public final class MenuViewHolder extends BaseViewHolder {
		public final View menuContainer;
		public final LabelView titleLabel;

		public MenuViewHolder(View view) {
			super(view);
			menuContainer = view.findViewById(R.id.container_menu);;
			titleLabel = view.findViewById(R.id.lv_title);
		}
	}

	/**
	 * Holder for the type-4 position section header.
	 */
	public final class SectionViewHolder extends BaseViewHolder {
		public final LabelView sectionLabel;

		public SectionViewHolder(View view) {
			super(view);
			sectionLabel = view.findViewById(R.id.lv_section);
		}
	}

	/**
	 * Holder for the type-5 player card: photo, names, number, position and an extra label that
	 * binding hides.
	 */
	public final class PlayerViewHolder extends BaseViewHolder {
		public final LabelView extraLabel;
		public final LabelView firstNameLabel;
		public final LabelView numberLabel;
		public final CcImageView photo;
		public final LabelView positionLabel;
		public final LabelView surnameLabel;

		public PlayerViewHolder(View view) {
			super(view);
			photo = view.findViewById(R.id.iw_image);
			firstNameLabel = view.findViewById(R.id.lv_name);
			surnameLabel = view.findViewById(R.id.lv_surname);
			positionLabel = view.findViewById(R.id.lv_position);
			extraLabel = view.findViewById(R.id.lv_extra);
			numberLabel = view.findViewById(R.id.lv_number);
		}
	}

	/**
	 * Holder for the type-6 row; its container is refilled with secondary sponsor logos on every
	 * bind.
	 */
	public final class SponsorsViewHolder extends BaseViewHolder {
		public final LinearLayout sponsorContainer;

		public SponsorsViewHolder(View view) {
			super(view);
			sponsorContainer = view.findViewById(R.id.container_sponsor);
		}
	}

	/**
	 * Holder for the type-7 primary sponsor logo.
	 */
	public final class LogoViewHolder extends BaseViewHolder {
		public final ImageView logoView;

		public LogoViewHolder(View view) {
			super(view);
			logoView = view.findViewById(R.id.iw_logo);
		}
	}

	/**
	 * Base for every holder. Its item is reassigned on each bind, and click listeners read it when
	 * a tap happens. It declares its own itemView, which hides the inherited field and is set to
	 * the same view.
	 */
	public class BaseViewHolder extends RecyclerView.ViewHolder {
		public final View itemView;
		public SponsorUpdate item;

		public BaseViewHolder(View view) {
			super(view);
			itemView = view;
		}
	}
}
