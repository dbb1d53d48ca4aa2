package tickets

/** The tickets list rows' tap listener (TicketViews names it so). */
typealias TicketClickHandler = TicketOnClickListener
