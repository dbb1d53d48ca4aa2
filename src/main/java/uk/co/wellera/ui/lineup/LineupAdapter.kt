/*
 * Shows a match lineup in a RecyclerView, built from a list of match detail updates: section
 * titles, player rows, team headers with a crest, and rows for officials. getItemViewType turns
 * each item's code into a view type. onCreateViewHolder inflates the layout and holder for that
 * type. onBindViewHolder then casts both the holder and the item to the matching subtypes and
 * fills the views. Holders are reused between positions of the same type, so most player-row
 * fields are also written when their data is missing. Taps on player rows whose player has a bio
 * go to the listener passed in.
 */
package uk.co.wellera.ui.lineup

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.fensatro.model.MatchDetailUpdate
import app.outline.DimensionUtils
import app.ui.RankingHelperHolder
import imageloading.ImageLoader
import textformat.CapitalizeText
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Card
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.KeyMatchEvent
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Player
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.wellera.R

/**
 * The adapter reads items by reference on every count and bind, so changes to the list appear only
 * after RecyclerView is notified. The listener receives player taps through PlayerClickListener.
 */
class LineupAdapter( context: Context, val items: ArrayList<MatchDetailUpdate>, val listener: LineupListActivity.LineupListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Binding uses this holder's context to get drawables and colours, and its crestLoader to
     * build header crest URLs.
     */
    val resources = RankingHelperHolder(context)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Codes 1 to 4 map to view types of the same number. Any other code, such as 0 or 7, falls
     * back to type 9, which onCreateViewHolder inflates as an empty item and onBindViewHolder
     * hides.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.get(position)
        var type:Int = 9
        if(item.code==1){
            type=1
        }else if(item.code==2){
            type=2
        }else if(item.code==3){
            type=3
        }else if(item.code==4){
            type=4
        }
        return type
    }

    /**
     * The item is stored on the holder before the switch. Each branch assumes that an item whose
     * code gives that view type is the matching MatchDetailUpdate subtype, so a code that
     * disagrees with the item's class fails at the cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseHolder:BaseViewHolder = holder as BaseViewHolder
        baseHolder.item = items.get(position)
        when(baseHolder.itemViewType){
           1-> {
               val viewHolder = baseHolder as SectionViewHolder
               val item = viewHolder.item as MatchDetailUpdate.TextDetailUpdate
               val text = item.text ?: ""
               viewHolder.sectionLabel.setText(text)
           }
           2-> {
               val viewHolder = baseHolder as PlayerViewHolder
               val item = viewHolder.item as MatchDetailUpdate.PlayerEventUpdate
               val player = item.player
               // Only the cards step reads this flag, and it is set there before use.
               var showContainer:Boolean
               if(player!=null){
                    val isClubPlayer:Boolean = player.contestant_id?:""=="5g1fnexeromjl0lvnxp8hpnhi"
                    // The chevron is always visible; alpha tells the two cases apart. It is fully
                    // opaque only when isClubPlayer and hasBio both hold, and faded to 0.1
                    // otherwise.
                    val chevIcon:ImageView = viewHolder.chevronIcon
                    if(isClubPlayer && player.hasBio()){
                        chevIcon.visibility = View.VISIBLE
                        chevIcon.alpha = 1f
                    }else{
                        chevIcon.visibility = View.VISIBLE
                        chevIcon.alpha = 0.1f
                    }

                    val playerId = player.playerId
                    val playerName = player.matchName ?:""
                    // The label stays empty when shirtNumber is null; otherwise the number is
                    // appended as text, so 7 becomes "7".
                    var playerNumber = ""
                    if(player.shirtNumber!=null){
                       playerNumber +=player.shirtNumber
                    }
                    val position = player.position ?:""
                    val subPosition = player.subPosition
                    var role:String = position
                    // Substitutes show their sub-position instead when one is set. For example,
                    // position "Substitute" with subPosition "Midfielder" displays the capitalised
                    // "Midfielder". An empty subPosition keeps "Substitute".
                    if(role=="Substitute" && subPosition!=null && !subPosition.isEmpty()){
                        role = subPosition
                    }
                    val capRole = CapitalizeText.capitalize(role)

                    viewHolder.positionLabel.setText(playerNumber)
                    viewHolder.playerNameLabel.setText(playerName)
                    viewHolder.playerRoleLabel.setText(capRole)

                    //goals
                    val goals = item.goals
                    val goalsLabel = viewHolder.goalsLabel
                    // Each goal adds its minute followed by an apostrophe and a space, so goals at
                    // 12 and 67 read "12' 67' ". A null list clears the label left over from a
                    // reused row.
                    if(goals!=null){
                        val text = StringBuilder()
                        for(i in goals.indices){
                            val goal = goals[i]
                            val time = goal.timeMin
                            text.append(time.toString()+"' ")
                        }
                        goalsLabel.setText(text.toString())
                    }else{
                        goalsLabel.setText("")
                    }

                    //cards
                    val cards = item.cards
                    val containerCards = viewHolder.cardsContainer
                    // The cards container is hidden when the list is null or empty, and shown as
                    // soon as there is at least one card.
                    if(cards!=null && cards.size>0){
                        showContainer = true
                    }else{
                        showContainer = false
                    }
                    containerCards.visibility = if(showContainer) View.VISIBLE else View.GONE
                    if(cards!=null){

                        // Cards are keyed by type, so duplicates of one type collapse into a
                        // single entry and only the presence of each type matters below.
                        val existingCards = HashMap<String?,KeyMatchEvent>(0)
                        for(i in cards.indices){
                            val card = cards[i]
                            val type = card.type
                            existingCards.put(type,card)
                        }

                        val hasYellowCard = existingCards.containsKey(Card.CARD_YELLOW)
                        val hasSecondYellowCard = existingCards.containsKey(Card.CARD_SECONDYELLOW)
                        val hasRedCard = existingCards.containsKey(Card.CARD_RED)

                        var icon:Drawable? = null
                        // Any combination that includes red shows the plain red icon, except
                        // yellow plus red without a second yellow, which shows the yellow-red
                        // icon. Without red, a second yellow shows the double-yellow icon whether
                        // or not a first yellow is present, and a lone yellow shows the yellow
                        // icon.
                        if(hasYellowCard && hasSecondYellowCard && hasRedCard){
                            icon = ContextCompat.getDrawable(resources.context,R.drawable.ic_red_card_commentary)
                        }
                        else if(!hasYellowCard && hasSecondYellowCard && hasRedCard){
                            icon = ContextCompat.getDrawable(resources.context,R.drawable.ic_red_card_commentary)
                        }
                        else if(!hasYellowCard && !hasSecondYellowCard && hasRedCard){
                            icon = ContextCompat.getDrawable(resources.context,R.drawable.ic_red_card_commentary)
                        }
                        else if(hasYellowCard && !hasSecondYellowCard && hasRedCard){
                            icon = ContextCompat.getDrawable(resources.context,R.drawable.ic_yellow_red_card_commentary)
                        }
                        else if(hasYellowCard && hasSecondYellowCard && !hasRedCard){
                            icon = ContextCompat.getDrawable(resources.context,R.drawable.ic_double_yellow_card_commentary)
                        }
                        else if(!hasYellowCard && hasSecondYellowCard && !hasRedCard){
                            icon = ContextCompat.getDrawable(resources.context,R.drawable.ic_double_yellow_card_commentary)
                        }
                        else if(hasYellowCard && !hasSecondYellowCard && !hasRedCard){
                            icon = ContextCompat.getDrawable(resources.context,R.drawable.ic_yellow_card_commentary)
                        }

                        // When none of the three recognised types is present, icon stays null and
                        // no drawable is loaded into cardIcon.
                        if(icon!=null){
                            ImageLoader.loadDrawable(viewHolder.cardIcon,icon)
                        }
                    }

                    //substitutions
                    val substitute = item.substitute
                    val subOffIcon = viewHolder.subOffIcon
                    val subOnIcon = viewHolder.subOnIcon
                    val subLabel = viewHolder.substitutionLabel
                    if(substitute!=null){
                        val mins = substitute.timeMin
                        // A substitution at minute 58 gives "58' "; a null minute gives an empty
                        // label while the direction icon still shows.
                        val subValue =if(mins!=null) ""+mins+"' " else ""

                        val off = substitute.playerOffId?:""==playerId
                        val on = substitute.playerOnId?:""==playerId

                        // Off is checked first. A substitution that names this player neither off
                        // nor on hides both icons and clears the label, as the null case below
                        // does.
                        if(off){
                            subOffIcon.visibility = View.VISIBLE
                            subOnIcon.visibility = View.GONE
                            subLabel.setText(subValue)

                        }else if(on){
                            subOffIcon.visibility = View.GONE
                            subOnIcon.visibility = View.VISIBLE
                            subLabel.setText(subValue)

                        }else{
                            subOffIcon.visibility = View.GONE
                            subOnIcon.visibility = View.GONE
                            subLabel.setText("")
                        }

                    }else{
                        subOffIcon.visibility = View.GONE
                        subOnIcon.visibility = View.GONE
                        subLabel.setText("")
                    }
                }
                // The click listener depends only on hasBio, not on the club check used for the
                // chevron. Reused rows must have the listener cleared, or a tap would open the
                // player previously bound to the row.
                if(item.player?.hasBio() == true){
                    val listener = PlayerClickListener(item)
                    baseHolder.itemView.setOnClickListener(listener)
                }else{
                    baseHolder.itemView.setOnClickListener(null)
                }

            }

           3-> {
               val viewHolder = baseHolder as HeaderViewHolder
               val item = viewHolder.item as MatchDetailUpdate.ContestantUpdate
               val contestant = item.contestant
               if(contestant!=null){
                    val name = contestant.name?:""
                    // The crest is loaded from the URL with a small fallback crest drawable. The
                    // name label is set only when a contestant exists.
                    val imgUrl = resources.crestLoader.getCrestUrl(contestant,false)
                    ImageLoader.loadUrl(viewHolder.imageView,imgUrl, R.drawable.ic_fall_back_crest_small, null, null)
                    viewHolder.titleLabel.setText(name)
                }
           }

           4-> {
                val viewHolder = baseHolder as ImageTextViewHolder
                val item = viewHolder.item as MatchDetailUpdate.OfficialsUpdate
               val official = item.matchOfficial
               var name = ""
               var role=""

                // The three colours are looked up on every bind of an official row and applied to
                // the background and labels.
                val context = resources.context
                val backgroundColor = ContextCompat.getColor(context,R.color.background_secondary)
                val secondaryLabel = ContextCompat.getColor(context,R.color.label_secondary)
                val primaryLabel = ContextCompat.getColor(context,R.color.label_primary)

                // The background view is found inside mainContainer on each bind, since the holder
                // keeps no field for it.
                val backgroundView = viewHolder.mainContainer.findViewById(R.id.view_background) as View
                var color = backgroundColor
               val od= item.teamOfficial
               val nameLabel= viewHolder.nameLabel
               val roleLabel= viewHolder.typeLabel

               // A team official takes priority over a match official. Only the match official's
               // name is passed through CapitalizeText. The team official's role comes from its
               // own type field.
               if(od!=null){

                   name = (od.firstName?:"") + " " + (od.lastName?:"")
                   role = od.type ?:""
                   backgroundView.setBackgroundColor(backgroundColor)
                   nameLabel.setTextColor(primaryLabel)
                   roleLabel.setTextColor(secondaryLabel)

               }else if(official != null){
                    name = (official.firstName?:"") + " " + (official.lastName?:"")
                    name = CapitalizeText.capitalize(name)
                    role = official.type?:""
                   backgroundView.setBackgroundColor(backgroundColor)
                   nameLabel.setTextColor(primaryLabel)
                   roleLabel.setTextColor(secondaryLabel)
                }else{
                   // With neither official set, name and role stay empty strings and only the tint
                   // colour changes, to the secondary label colour.
                   color = secondaryLabel
               }

               // Matching is exact and case-sensitive against the raw role. "manager" is
               // lowercase, while the other values are capitalised. A role that matches none of
               // the cases leaves iconView untouched.
               when (role) {
                   "Main"->DimensionUtils.setTintedImage(viewHolder.iconView, R.drawable.ic_ref, color)
                   "Lineman 1","Lineman 2"->DimensionUtils.setTintedImage(viewHolder.iconView, R.drawable.ic_linesman_lineup, color)
                   "Fourth official"->DimensionUtils.setTintedImage(viewHolder.iconView, R.drawable.ic_fourth_lineup, color)
                   "manager"->DimensionUtils.setTintedImage(viewHolder.iconView, R.drawable.ic_team_manager, color)
               }



               // A missing first or last name leaves a leading or trailing space from the join,
               // which trim removes; an official with no names ends up as an empty label.
               name = name.trim()
               nameLabel.setText(name)
                // The role is lowercased only after the icon lookup, then capitalised for display.
                role = role.lowercase().trim()
                role = CapitalizeText.capitalize(role)
               roleLabel.setText(role)

           }

            else->{
                // Only fallback holders reach this branch, and RecyclerView reuses holders within
                // a single view type, so the INVISIBLE state never carries over to rows of types 1
                // to 4.
                baseHolder.itemView.visibility = View.INVISIBLE
            }
        }
    }


    /**
     * The branches mirror getItemViewType: each of types 1 to 4 gets its own layout and holder
     * class, and every other value gets an empty layout with a plain BaseViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder:BaseViewHolder?
        if(viewType==1){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_lineuplist_section,parent,false)
            holder = SectionViewHolder(view)
        }
        else if(viewType==2){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_lineuplist_player,parent,false)
            holder = PlayerViewHolder(view)
        }
        else if(viewType==3){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_lineuplist_header,parent,false)
            holder = HeaderViewHolder(view)
        }
        else if(viewType==4){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_lineuplist_image_text,parent,false)
            holder = ImageTextViewHolder(view)
        }
        else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_empty_item,parent,false)
            holder = BaseViewHolder(view)
        }
        return holder
    }

    /**
     * The base holder of every row type. It keeps the item bound last, which the subclasses and
     * the bind code cast to the subtype they expect.
     */
    open inner class BaseViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){

        var item:MatchDetailUpdate? = null


    }

    inner class SectionViewHolder(view: View):BaseViewHolder(view) {

        val sectionLabel = itemView.findViewById(R.id.lv_section) as LabelView

    }

    inner class ImageTextViewHolder(view: View):BaseViewHolder(view) {

        val iconView = itemView.findViewById(R.id.iw_icon) as ImageView
        val nameLabel = itemView.findViewById(R.id.lv_name) as LabelView
        val typeLabel = itemView.findViewById(R.id.lv_type) as LabelView
        val mainContainer = itemView.findViewById(R.id.container_main) as RelativeLayout

    }

    /**
     * The holder looks up every player-row view once at creation, so binds only set values. The
     * goals label, card container, substitution icons and chevron all come from
     * view_lineuplist_player.
     */
    inner class PlayerViewHolder(view: View):BaseViewHolder(view) {
        val positionLabel = itemView.findViewById(R.id.lv_position) as LabelView
        val playerNameLabel = itemView.findViewById(R.id.lv_player_name) as LabelView
        val playerRoleLabel = itemView.findViewById(R.id.lv_player_role) as LabelView
        val goalsLabel = itemView.findViewById(R.id.lv_goals) as LabelView
        val cardIcon = itemView.findViewById(R.id.iw_card) as ImageView
        val subOffIcon = itemView.findViewById(R.id.iw_sub_off) as ImageView
        val subOnIcon = itemView.findViewById(R.id.iw_sub_on) as ImageView
        val substitutionLabel = itemView.findViewById(R.id.lv_substitution) as LabelView
        val cardsContainer = itemView.findViewById<View>(R.id.container_cards)
        val chevronIcon = itemView.findViewById(R.id.iw_chevron) as ImageView

    }

    inner class HeaderViewHolder(view: View):BaseViewHolder(view) {

        val titleLabel = itemView.findViewById(R.id.lv_title) as LabelView
        val imageView = itemView.findViewById(R.id.iw_image) as ImageView

    }

    /**
     * The listener is attached only to rows whose player has a bio, so the player is non-null when
     * the listener is created. onClick reads it again from the stored item when tapped.
     */
    inner  class PlayerClickListener(val option: MatchDetailUpdate): View.OnClickListener {

        override fun onClick(v: View?) {
            val player:Player = (option as MatchDetailUpdate.PlayerEventUpdate).player!!
            // Every tap is reported as OnClickType.PLAYER together with the tapped row's player.
            listener.lineupPlayerClicked(LineupListActivity.OnClickType.PLAYER,player)

        }
    }

}
